/*
 * Gives each drawable resource name of the app the int ID that Android resource lookups take, such
 * as Resources.getDrawable or a view's setImageResource. The 788 constants run without gaps from
 * 0x7f0701fa to 0x7f07050d, one ID per field and rising by one from each field to the next, in the
 * plain character order of their names. That lets a reader check any value against its neighbours
 * or work it out from its place in the list. The class holds no state and has no methods, so
 * callers only read constants and no call order applies. Because each field is a static final int
 * set to a constant, the Java compiler copies its value into every class that reads it, rather
 * than reading this class at run time.
 */
package com.pelbetec.bjhadkj;

/**
 * Serves only as a namespace for ID constants. It is final and has only a private constructor, so
 * it can be neither subclassed nor instantiated from outside. Every ID follows the Android layout
 * 0xPPTTEEEE: a package byte (0x7f in every field here), a type byte (0x07 in every field here,
 * the same for the whole class) and a 16-bit entry index. Callers pass these values as plain ints.
 * The compiler therefore cannot stop a drawable ID from being passed where another resource type
 * is expected; only the type byte inside the value tells the kinds apart.
 */
public final class R$drawable {
  /**
   * First and lowest ID in the class. Split by the layout above, 0x7f0701fa gives package 0x7f,
   * type 0x07 and entry 0x01fa, which is 506. As a signed Java int it is 2131165690. The top byte
   * 0x7f is below 0x80, so this and every later value is positive, and comparing them as ints
   * keeps the same order as the list.
   */
  public static final int aaafapzo389=0x7f0701fa;

  /**
   * IDs step by exactly one from field to field. So the field at zero-based position k holds
   * 0x7f0701fa + k. Here k is 1, giving 0x7f0701fb. The same rule lets any value below be checked
   * by counting fields from the top.
   */
  public static final int aaajwtzp415=0x7f0701fb;

  public static final int aaamclpp405=0x7f0701fc;

  public static final int aabxhwyp414=0x7f0701fd;

  public static final int aaebzeln349=0x7f0701fe;

  public static final int aaeifxrm329=0x7f0701ff;

  public static final int aajafjug176=0x7f070200;

  public static final int aajquqdi211=0x7f070201;

  public static final int aakahwwe126=0x7f070202;

  public static final int aakklzss486=0x7f070203;

  public static final int aalemuoj248=0x7f070204;

  public static final int aamdmqal286=0x7f070205;

  public static final int aammonzj259=0x7f070206;

  public static final int aandmhyl310=0x7f070207;

  public static final int aaoqctrp407=0x7f070208;

  public static final int aapcybyc76=0x7f070209;

  public static final int aapcycet498=0x7f07020a;

  public static final int aapfcxwb48=0x7f07020b;

  public static final int aaphjvon352=0x7f07020c;

  public static final int aaqyedch184=0x7f07020d;

  public static final int aarpyrpg171=0x7f07020e;

  public static final int aatgriqs484=0x7f07020f;

  public static final int aatupjwc74=0x7f070210;

  public static final int aaurbwt19=0x7f070211;

  public static final int aavlkanp403=0x7f070212;

  public static final int aawqunks478=0x7f070213;

  public static final int aawwcspd93=0x7f070214;

  /**
   * The abc_ names start here. They sort after aawwcspd93 because the second character 'b' follows
   * 'a'. At position 27 the rule gives 0x1fa + 27 = 0x215, which matches. The underscore (0x5F)
   * sorts before every lower-case letter, so the whole abc_ run comes before abcxihok274 further
   * down.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f070215;

  public static final int abc_action_bar_item_background_material=0x7f070216;

  public static final int abc_btn_borderless_material=0x7f070217;

  public static final int abc_btn_check_material=0x7f070218;

  public static final int abc_btn_check_material_anim=0x7f070219;

  public static final int abc_btn_check_to_on_mtrl_000=0x7f07021a;

  public static final int abc_btn_check_to_on_mtrl_015=0x7f07021b;

  public static final int abc_btn_colored_material=0x7f07021c;

  public static final int abc_btn_default_mtrl_shape=0x7f07021d;

  public static final int abc_btn_radio_material=0x7f07021e;

  public static final int abc_btn_radio_material_anim=0x7f07021f;

  public static final int abc_btn_radio_to_on_mtrl_000=0x7f070220;

  public static final int abc_btn_radio_to_on_mtrl_015=0x7f070221;

  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f070222;

  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f070223;

  public static final int abc_cab_background_internal_bg=0x7f070224;

  public static final int abc_cab_background_top_material=0x7f070225;

  public static final int abc_cab_background_top_mtrl_alpha=0x7f070226;

  public static final int abc_control_background_material=0x7f070227;

  public static final int abc_dialog_material_background=0x7f070228;

  public static final int abc_edit_text_material=0x7f070229;

  public static final int abc_ic_ab_back_material=0x7f07022a;

  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f07022b;

  public static final int abc_ic_clear_material=0x7f07022c;

  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f07022d;

  public static final int abc_ic_go_search_api_material=0x7f07022e;

  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f07022f;

  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f070230;

  public static final int abc_ic_menu_overflow_material=0x7f070231;

  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f070232;

  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f070233;

  public static final int abc_ic_menu_share_mtrl_alpha=0x7f070234;

  public static final int abc_ic_search_api_material=0x7f070235;

  public static final int abc_ic_star_black_16dp=0x7f070236;

  public static final int abc_ic_star_black_36dp=0x7f070237;

  public static final int abc_ic_star_black_48dp=0x7f070238;

  public static final int abc_ic_star_half_black_16dp=0x7f070239;

  public static final int abc_ic_star_half_black_36dp=0x7f07023a;

  public static final int abc_ic_star_half_black_48dp=0x7f07023b;

  public static final int abc_ic_voice_search_api_material=0x7f07023c;

  public static final int abc_item_background_holo_dark=0x7f07023d;

  public static final int abc_item_background_holo_light=0x7f07023e;

  public static final int abc_list_divider_material=0x7f07023f;

  public static final int abc_list_divider_mtrl_alpha=0x7f070240;

  public static final int abc_list_focused_holo=0x7f070241;

  public static final int abc_list_longpressed_holo=0x7f070242;

  public static final int abc_list_pressed_holo_dark=0x7f070243;

  public static final int abc_list_pressed_holo_light=0x7f070244;

  public static final int abc_list_selector_background_transition_holo_dark=0x7f070245;

  public static final int abc_list_selector_background_transition_holo_light=0x7f070246;

  public static final int abc_list_selector_disabled_holo_dark=0x7f070247;

  public static final int abc_list_selector_disabled_holo_light=0x7f070248;

  public static final int abc_list_selector_holo_dark=0x7f070249;

  public static final int abc_list_selector_holo_light=0x7f07024a;

  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f07024b;

  public static final int abc_popup_background_mtrl_mult=0x7f07024c;

  public static final int abc_ratingbar_indicator_material=0x7f07024d;

  public static final int abc_ratingbar_material=0x7f07024e;

  public static final int abc_ratingbar_small_material=0x7f07024f;

  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f070250;

  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f070251;

  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f070252;

  public static final int abc_scrubber_primary_mtrl_alpha=0x7f070253;

  public static final int abc_scrubber_track_mtrl_alpha=0x7f070254;

  public static final int abc_seekbar_thumb_material=0x7f070255;

  public static final int abc_seekbar_tick_mark_material=0x7f070256;

  public static final int abc_seekbar_track_material=0x7f070257;

  public static final int abc_spinner_mtrl_am_alpha=0x7f070258;

  public static final int abc_spinner_textfield_background_material=0x7f070259;

  public static final int abc_switch_thumb_material=0x7f07025a;

  public static final int abc_switch_track_mtrl_alpha=0x7f07025b;

  public static final int abc_tab_indicator_material=0x7f07025c;

  public static final int abc_tab_indicator_mtrl_alpha=0x7f07025d;

  public static final int abc_text_cursor_material=0x7f07025e;

  public static final int abc_text_select_handle_left_mtrl_dark=0x7f07025f;

  public static final int abc_text_select_handle_left_mtrl_light=0x7f070260;

  public static final int abc_text_select_handle_middle_mtrl_dark=0x7f070261;

  public static final int abc_text_select_handle_middle_mtrl_light=0x7f070262;

  public static final int abc_text_select_handle_right_mtrl_dark=0x7f070263;

  public static final int abc_text_select_handle_right_mtrl_light=0x7f070264;

  public static final int abc_textfield_activated_mtrl_alpha=0x7f070265;

  public static final int abc_textfield_default_mtrl_alpha=0x7f070266;

  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f070267;

  public static final int abc_textfield_search_default_mtrl_alpha=0x7f070268;

  public static final int abc_textfield_search_material=0x7f070269;

  /**
   * Last of the abc_ run. Its position is 112, so the value is 0x1fa + 112 = 0x26a, matching
   * 0x7f07026a.
   */
  public static final int abc_vector_test=0x7f07026a;

  /**
   * Follows abc_vector_test because the fourth character 'x' (0x78) sorts after '_' (0x5F). The
   * order is by character code, not by any grouping of names.
   */
  public static final int abcxihok274=0x7f07026b;

  public static final int abgjirlq427=0x7f07026c;

  public static final int abgrtyto383=0x7f07026d;

  public static final int abjduxye128=0x7f07026e;

  public static final int abmulwtm331=0x7f07026f;

  public static final int abovooyf154=0x7f070270;

  public static final int abpecufq421=0x7f070271;

  public static final int abphpktf149=0x7f070272;

  public static final int abpjczjo373=0x7f070273;

  public static final int abqfblfc57=0x7f070274;

  public static final int abqjldih190=0x7f070275;

  public static final int absgzix23=0x7f070276;

  public static final int abshdhjd87=0x7f070277;

  public static final int abtutddb29=0x7f070278;

  public static final int abvlgxbi209=0x7f070279;

  public static final int abwkijck262=0x7f07027a;

  public static final int abxcyjnf143=0x7f07027b;

  public static final int abxjcvjh191=0x7f07027c;

  public static final int abybqelk271=0x7f07027d;

  public static final int abzsqwco366=0x7f07027e;

  public static final int acaifrwg178=0x7f07027f;

  public static final int acccastp409=0x7f070280;

  public static final int accsxoqq432=0x7f070281;

  public static final int acdrvqhb33=0x7f070282;

  public static final int acesmdzi233=0x7f070283;

  public static final int acfdqwxl309=0x7f070284;

  public static final int acggahvi229=0x7f070285;

  public static final int acgvlcxf153=0x7f070286;

  public static final int achcbjgo370=0x7f070287;

  public static final int acigindk263=0x7f070288;

  public static final int acimhodj237=0x7f070289;

  public static final int acleeevc73=0x7f07028a;

  public static final int acoaynmk272=0x7f07028b;

  public static final int acorvdkf140=0x7f07028c;

  public static final int acpvmcgr448=0x7f07028d;

  public static final int acpyypzm337=0x7f07028e;

  public static final int acsiuqzg181=0x7f07028f;

  public static final int actisgcc54=0x7f070290;

  public static final int actntean338=0x7f070291;

  public static final int acwikxls479=0x7f070292;

  public static final int acyfwmlf141=0x7f070293;

  public static final int acytzkc2=0x7f070294;

  public static final int acyuvfif138=0x7f070295;

  public static final int aczurauo384=0x7f070296;

  public static final int adcyflmg168=0x7f070297;

  /**
   * Sorts before addfznen342 because '_' is lower than 'f'. It takes position 158, so its value is
   * 0x1fa + 158 = 0x298.
   */
  public static final int add_icon=0x7f070298;

  public static final int addfznen342=0x7f070299;

  public static final int addibtbp391=0x7f07029a;

  /**
   * Comes after addibtbp391 because the fourth letter 'r' follows 'i'. Names that share a prefix
   * fall together only when their next characters agree.
   */
  public static final int address_content_background=0x7f07029b;

  public static final int adeonouh202=0x7f07029c;

  public static final int adffbwwm334=0x7f07029d;

  public static final int adhvuwik268=0x7f07029e;

  public static final int adinwugk266=0x7f07029f;

  public static final int adjquxhl293=0x7f0702a0;

  public static final int adrjpwgh188=0x7f0702a1;

  public static final int adtorxki218=0x7f0702a2;

  public static final int advpozur462=0x7f0702a3;

  public static final int adyzyoim320=0x7f0702a4;

  public static final int adzpiphj241=0x7f0702a5;

  public static final int aeagxnvk281=0x7f0702a6;

  public static final int aebtvexn361=0x7f0702a7;

  public static final int aecpdqob40=0x7f0702a8;

  public static final int aefvsjsg174=0x7f0702a9;

  public static final int aejjxybb27=0x7f0702aa;

  public static final int aemjjjro381=0x7f0702ab;

  public static final int aennkzwp412=0x7f0702ac;

  public static final int aenuslnq429=0x7f0702ad;

  public static final int aeojmosn356=0x7f0702ae;

  public static final int aepisqyg180=0x7f0702af;

  public static final int aeqxhmdt497=0x7f0702b0;

  public static final int aerumlft499=0x7f0702b1;

  public static final int aetjvjrq433=0x7f0702b2;

  public static final int aewcsjyi232=0x7f0702b3;

  public static final int aexjtoxg179=0x7f0702b4;

  public static final int aeybiufo369=0x7f0702b5;

  public static final int aeysaoum332=0x7f0702b6;

  public static final int aeyyacil294=0x7f0702b7;

  public static final int afaxhbxo387=0x7f0702b8;

  public static final int afbbswmd90=0x7f0702b9;

  public static final int afbrbonn351=0x7f0702ba;

  public static final int afceqlhh189=0x7f0702bb;

  public static final int afdomdxk283=0x7f0702bc;

  public static final int afetcamc64=0x7f0702bd;

  public static final int afeyocqn354=0x7f0702be;

  public static final int afffxxll297=0x7f0702bf;

  public static final int afggcyor456=0x7f0702c0;

  public static final int afgqzjyb50=0x7f0702c1;

  public static final int afgxccip398=0x7f0702c2;

  public static final int afhmaquf150=0x7f0702c3;

  public static final int afhqpokp400=0x7f0702c4;

  public static final int afiieawh204=0x7f0702c5;

  public static final int afjcrrgp396=0x7f0702c6;

  public static final int afjzogom326=0x7f0702c7;

  public static final int afkdhej9=0x7f0702c8;

  public static final int afkeszog170=0x7f0702c9;

  public static final int afobrjgc58=0x7f0702ca;

  public static final int aftadgwj256=0x7f0702cb;

  public static final int aftbdckg166=0x7f0702cc;

  public static final int aftqrpgm318=0x7f0702cd;

  public static final int afuxdaqo380=0x7f0702ce;

  public static final int afvznwlc63=0x7f0702cf;

  public static final int afxlldhm319=0x7f0702d0;

  public static final int afytifvm333=0x7f0702d1;

  public static final int agclqjcf132=0x7f0702d2;

  public static final int agemrimi220=0x7f0702d3;

  public static final int agfgnykj244=0x7f0702d4;

  public static final int aghbixjm321=0x7f0702d5;

  public static final int agjdpmud98=0x7f0702d6;

  public static final int agkgcobn339=0x7f0702d7;

  public static final int agpdfzts487=0x7f0702d8;

  public static final int agqwyimp402=0x7f0702d9;

  public static final int agshqgjs477=0x7f0702da;

  public static final int agsloxw22=0x7f0702db;

  public static final int agsofgvl307=0x7f0702dc;

  public static final int aguvprue124=0x7f0702dd;

  public static final int agveswzf155=0x7f0702de;

  public static final int agxifcej238=0x7f0702df;

  public static final int agxlrwcr444=0x7f0702e0;

  public static final int ahagtanh195=0x7f0702e1;

  public static final int ahbzbnul306=0x7f0702e2;

  public static final int ahghnlmb38=0x7f0702e3;

  public static final int ahiyyxin346=0x7f0702e4;

  public static final int ahjkpoxm335=0x7f0702e5;

  public static final int ahlxtuid86=0x7f0702e6;

  public static final int ahmzjrzr467=0x7f0702e7;

  public static final int ahnfhpho371=0x7f0702e8;

  public static final int ahpgvqab26=0x7f0702e9;

  public static final int ahpwjrd3=0x7f0702ea;

  public static final int ahqewjl11=0x7f0702eb;

  public static final int ahrbksfj239=0x7f0702ec;

  public static final int ahrkrxtr461=0x7f0702ed;

  public static final int ahvqktji217=0x7f0702ee;

  public static final int ahvvpyvr463=0x7f0702ef;

  public static final int ahwpjbdo367=0x7f0702f0;

  public static final int ahyuuubt495=0x7f0702f1;

  public static final int ahzhwzcj236=0x7f0702f2;

  public static final int ahzrmmbo365=0x7f0702f3;

  public static final int aiaqiimf142=0x7f0702f4;

  public static final int aibdkrne117=0x7f0702f5;

  public static final int aibewmyj258=0x7f0702f6;

  public static final int aieovhqj250=0x7f0702f7;

  public static final int aiflyrui228=0x7f0702f8;

  public static final int aigdzsjp399=0x7f0702f9;

  public static final int aihnxtrr459=0x7f0702fa;

  public static final int aikaokel290=0x7f0702fb;

  public static final int aiklqaeg160=0x7f0702fc;

  public static final int ailcmqhc59=0x7f0702fd;

  public static final int aillkzfh187=0x7f0702fe;

  public static final int aimrcdkq426=0x7f0702ff;

  public static final int aimrqhjb35=0x7f070300;

  public static final int aipitmub46=0x7f070301;

  public static final int aiqfefmh194=0x7f070302;

  public static final int aiqxvppb41=0x7f070303;

  public static final int aisfhyuk280=0x7f070304;

  public static final int aisklqwo386=0x7f070305;

  public static final int aitwqtam312=0x7f070306;

  public static final int aiywtjsk278=0x7f070307;

  public static final int ajefgvij242=0x7f070308;

  public static final int ajfkxvz25=0x7f070309;

  public static final int ajibpive125=0x7f07030a;

  public static final int ajkawzdp393=0x7f07030b;

  public static final int ajkbckct496=0x7f07030c;

  public static final int ajklovvn359=0x7f07030d;

  public static final int ajlsskjq425=0x7f07030e;

  public static final int ajluvwnm325=0x7f07030f;

  public static final int ajmrzoas468=0x7f070310;

  public static final int ajmtwxce106=0x7f070311;

  public static final int ajmucqth201=0x7f070312;

  public static final int ajnbevcd80=0x7f070313;

  public static final int ajrdttps483=0x7f070314;

  public static final int ajueggdl289=0x7f070315;

  public static final int ajumyiap390=0x7f070316;

  public static final int ajvnywp15=0x7f070317;

  public static final int akbnlzyn362=0x7f070318;

  public static final int akcmbens481=0x7f070319;

  public static final int akdxgwpr457=0x7f07031a;

  public static final int akgaxrci210=0x7f07031b;

  public static final int akhdftkk270=0x7f07031c;

  public static final int aknhxkhn345=0x7f07031d;

  public static final int aknmyusc70=0x7f07031e;

  /**
   * A trailing digit in a name is compared as a character like any other, not as a number. The
   * entry here, 0x31f, is position 293 counted from 0x1fa.
   */
  public static final int aknsifa0=0x7f07031f;

  public static final int akowbtek264=0x7f070320;

  public static final int akphmri8=0x7f070321;

  public static final int akpyepys492=0x7f070322;

  public static final int akrxalgl292=0x7f070323;

  public static final int akuohlsp408=0x7f070324;

  public static final int akvolftl305=0x7f070325;

  public static final int akwdsknd91=0x7f070326;

  public static final int akwmgbre121=0x7f070327;

  public static final int akwvnwdh185=0x7f070328;

  public static final int akxxzasm330=0x7f070329;

  public static final int akyexbtd97=0x7f07032a;

  public static final int akymtqgg162=0x7f07032b;

  public static final int akzloch7=0x7f07032c;

  public static final int albgbtat494=0x7f07032d;

  public static final int alcrfiph197=0x7f07032e;

  public static final int alcwtabs469=0x7f07032f;

  public static final int alemydhk267=0x7f070330;

  public static final int alfhvnef134=0x7f070331;

  public static final int alftnrec56=0x7f070332;

  public static final int alfvyoqk276=0x7f070333;

  public static final int alkiiodf133=0x7f070334;

  public static final int allfgcbm313=0x7f070335;

  public static final int almoodbg157=0x7f070336;

  public static final int almsdgf5=0x7f070337;

  public static final int alnkvtti227=0x7f070338;

  public static final int alpfpvsh200=0x7f070339;

  public static final int alsbosqg172=0x7f07033a;

  public static final int alsyjusj252=0x7f07033b;

  public static final int altbjcy24=0x7f07033c;

  public static final int alufaan13=0x7f07033d;

  public static final int alwveics470=0x7f07033e;

  public static final int alxkwso14=0x7f07033f;

  public static final int alxsejze129=0x7f070340;

  public static final int amabeiii216=0x7f070341;

  public static final int amapznfk265=0x7f070342;

  public static final int amaxfoxc75=0x7f070343;

  public static final int ambsynrc69=0x7f070344;

  public static final int ameinve4=0x7f070345;

  public static final int amezxdte123=0x7f070346;

  public static final int amgkghfb31=0x7f070347;

  public static final int amgmeuuc72=0x7f070348;

  public static final int amgxuzym336=0x7f070349;

  public static final int amhpicni221=0x7f07034a;

  public static final int amhqgalo375=0x7f07034b;

  public static final int amhwiwvb47=0x7f07034c;

  public static final int amigkmqp406=0x7f07034d;

  public static final int amkwwoee108=0x7f07034e;

  public static final int ammfsibr443=0x7f07034f;

  public static final int ammkdidc55=0x7f070350;

  public static final int amnqgdsl304=0x7f070351;

  public static final int amokmvlg167=0x7f070352;

  public static final int amozkkwn360=0x7f070353;

  public static final int amrfuxgd84=0x7f070354;

  public static final int amrpwovs489=0x7f070355;

  public static final int amschrhf137=0x7f070356;

  public static final int amtjgtpk275=0x7f070357;

  public static final int amwcxfu20=0x7f070358;

  public static final int amwhtjbc53=0x7f070359;

  public static final int amyuajsq434=0x7f07035a;

  public static final int amyzmqbh183=0x7f07035b;

  public static final int amzqulcm314=0x7f07035c;

  public static final int amzxeeme116=0x7f07035d;

  public static final int analmjnb39=0x7f07035e;

  public static final int anascdxp413=0x7f07035f;

  public static final int anbsndoq430=0x7f070360;

  public static final int andkiapj249=0x7f070361;

  public static final int anfortrf147=0x7f070362;

  public static final int anfxvdjn347=0x7f070363;

  public static final int anhnctrb43=0x7f070364;

  public static final int anifllvo385=0x7f070365;

  public static final int anixpxrl303=0x7f070366;

  public static final int anmoqzko374=0x7f070367;

  public static final int annvxob1=0x7f070368;

  public static final int anqxphge110=0x7f070369;

  public static final int anrdsvq16=0x7f07036a;

  public static final int anstyrtc71=0x7f07036b;

  public static final int anwxddzq441=0x7f07036c;

  public static final int anxeafqd94=0x7f07036d;

  public static final int anxepdsb44=0x7f07036e;

  public static final int anzyktep394=0x7f07036f;

  public static final int aoaiywtb45=0x7f070370;

  public static final int aoalsixi231=0x7f070371;

  public static final int aoaulwie112=0x7f070372;

  public static final int aobqnlmj246=0x7f070373;

  public static final int aobyilcb28=0x7f070374;

  public static final int aodfwdir450=0x7f070375;

  public static final int aodmygds471=0x7f070376;

  public static final int aoekxcem316=0x7f070377;

  public static final int aoewzelr453=0x7f070378;

  public static final int aogwlofn343=0x7f070379;

  public static final int aogxgejj243=0x7f07037a;

  public static final int aohdpqag156=0x7f07037b;

  public static final int aohpcodd81=0x7f07037c;

  public static final int aohztugn344=0x7f07037d;

  public static final int aojrkdes472=0x7f07037e;

  public static final int aomicvkr452=0x7f07037f;

  public static final int aooczsfd83=0x7f070380;

  public static final int aoreetpn353=0x7f070381;

  public static final int aotaavol300=0x7f070382;

  public static final int aothtmun358=0x7f070383;

  public static final int aotpgsqc68=0x7f070384;

  public static final int aovtrrrd95=0x7f070385;

  public static final int aovyfbaf130=0x7f070386;

  public static final int aoycqhjf139=0x7f070387;

  public static final int aozzhgzk285=0x7f070388;

  public static final int apcfaayr466=0x7f070389;

  public static final int apdzledm315=0x7f07038a;

  public static final int apfbfeiq424=0x7f07038b;

  public static final int apjptvlj245=0x7f07038c;

  public static final int apjxiywr464=0x7f07038d;

  public static final int apjxumuj254=0x7f07038e;

  public static final int apkxqkrs485=0x7f07038f;

  public static final int appqpfql302=0x7f070390;

  public static final int appzytri225=0x7f070391;

  public static final int apqfrkoh196=0x7f070392;

  public static final int apshwjtn357=0x7f070393;

  public static final int apsoxvtk279=0x7f070394;

  public static final int aptjhtxh205=0x7f070395;

  public static final int aptkpwdg159=0x7f070396;

  public static final int apvkkgqm328=0x7f070397;

  public static final int apvnuydr445=0x7f070398;

  public static final int apyecexe127=0x7f070399;

  public static final int apzjiqbj235=0x7f07039a;

  public static final int apzmjqhp397=0x7f07039b;

  public static final int aqabnetq435=0x7f07039c;

  public static final int aqbgvrnl299=0x7f07039d;

  public static final int aqcdaesd96=0x7f07039e;

  public static final int aqcexdng169=0x7f07039f;

  public static final int aqdpnzwk282=0x7f0703a0;

  public static final int aqguwxed82=0x7f0703a1;

  public static final int aqiisuk10=0x7f0703a2;

  public static final int aqisgcje113=0x7f0703a3;

  public static final int aqkbepqi224=0x7f0703a4;

  public static final int aqldiqoi222=0x7f0703a5;

  public static final int aqlidunk273=0x7f0703a6;

  public static final int aqmoios18=0x7f0703a7;

  public static final int aqpibdaq416=0x7f0703a8;

  public static final int aqqgddvg177=0x7f0703a9;

  public static final int aquhhlod92=0x7f0703aa;

  public static final int aqukqser446=0x7f0703ab;

  public static final int aqvprtqe120=0x7f0703ac;

  public static final int aqwxzzpc67=0x7f0703ad;

  public static final int ardicvjg165=0x7f0703ae;

  public static final int arfttfzc77=0x7f0703af;

  public static final int arhhkanj247=0x7f0703b0;

  public static final int arhlazwq438=0x7f0703b1;

  public static final int armendbf131=0x7f0703b2;

  public static final int arpokjle115=0x7f0703b3;

  public static final int arqhtvcq418=0x7f0703b4;

  public static final int arqlixrj251=0x7f0703b5;

  public static final int aruyrigf136=0x7f0703b6;

  public static final int arvgyrbe105=0x7f0703b7;

  public static final int asbheieq420=0x7f0703b8;

  public static final int asclcuac52=0x7f0703b9;

  public static final int asdtsdah182=0x7f0703ba;

  public static final int aseqyqsi226=0x7f0703bb;

  public static final int asflbdpi223=0x7f0703bc;

  public static final int asfmxpcg158=0x7f0703bd;

  public static final int asinxbvj255=0x7f0703be;

  public static final int askdrnke114=0x7f0703bf;

  public static final int aslbsryk284=0x7f0703c0;

  public static final int asrjcuwf152=0x7f0703c1;

  public static final int assfvgrk277=0x7f0703c2;

  public static final int asshdqbq417=0x7f0703c3;

  public static final int astxtbfi213=0x7f0703c4;

  public static final int asurvvrn355=0x7f0703c5;

  public static final int asvhtjxb49=0x7f0703c6;

  public static final int asvkxrse122=0x7f0703c7;

  public static final int asvzhvbl287=0x7f0703c8;

  public static final int atbmjjjc61=0x7f0703c9;

  public static final int atlztigs474=0x7f0703ca;

  public static final int atnijvvq437=0x7f0703cb;

  public static final int atoarupo379=0x7f0703cc;

  public static final int atsmgcpm327=0x7f0703cd;

  public static final int attdscfp395=0x7f0703ce;

  public static final int atvqdvzb51=0x7f0703cf;

  public static final int atvxweig164=0x7f0703d0;

  public static final int atwxllis476=0x7f0703d1;

  public static final int atybjjad78=0x7f0703d2;

  public static final int atzejxtg175=0x7f0703d3;

  public static final int aubvhjai208=0x7f0703d4;

  public static final int aucytnar442=0x7f0703d5;

  public static final int auhmemcn340=0x7f0703d6;

  public static final int auhtbtgb32=0x7f0703d7;

  public static final int auihfbsr460=0x7f0703d8;

  public static final int auimctxs491=0x7f0703d9;

  public static final int auislpzh207=0x7f0703da;

  public static final int aukzfcib34=0x7f0703db;

  public static final int aulzxfei212=0x7f0703dc;

  public static final int auninkgj240=0x7f0703dd;

  public static final int aunovccl288=0x7f0703de;

  public static final int auohfmus488=0x7f0703df;

  public static final int auqqtbmn350=0x7f0703e0;

  public static final int aurqbwmr454=0x7f0703e1;

  public static final int ausequdn341=0x7f0703e2;

  public static final int autswwfs473=0x7f0703e3;

  public static final int autvmwqr458=0x7f0703e4;

  public static final int auvbfdzn363=0x7f0703e5;

  public static final int auvwxymo376=0x7f0703e6;

  public static final int auwxkmvp411=0x7f0703e7;

  public static final int auxrpzdq419=0x7f0703e8;

  public static final int auygfshd85=0x7f0703e9;

  public static final int auzmhseh186=0x7f0703ea;

  public static final int auznrnjl295=0x7f0703eb;

  public static final int avaaasak260=0x7f0703ec;

  public static final int avaksfyh206=0x7f0703ed;

  public static final int avbjiqqh198=0x7f0703ee;

  /**
   * Position 501, so 0x1fa + 501 = 0x3ef, which matches. Its neighbour avd_show_password directly
   * below sorts after it because 'h' comes before 's'.
   */
  public static final int avd_hide_password=0x7f0703ef;

  /**
   * 0x3f0, one more than the hide entry above. The two IDs differ only in their last byte, so
   * swapping the two names in a caller swaps which drawable is loaded, and nothing catches it at
   * compile time.
   */
  public static final int avd_show_password=0x7f0703f0;

  public static final int avdsxnhr449=0x7f0703f1;

  public static final int avesbtpq431=0x7f0703f2;

  public static final int avewdhkc62=0x7f0703f3;

  public static final int avfgdiaj234=0x7f0703f4;

  public static final int avhgxkpl301=0x7f0703f5;

  public static final int avkuhxlp401=0x7f0703f6;

  public static final int avkumlhe111=0x7f0703f7;

  public static final int avljiubk261=0x7f0703f8;

  public static final int avlmfzoo378=0x7f0703f9;

  public static final int avmkvogq422=0x7f0703fa;

  public static final int avmmyald89=0x7f0703fb;

  public static final int avqybenc65=0x7f0703fc;

  public static final int avurmvfg161=0x7f0703fd;

  public static final int avutmjzd103=0x7f0703fe;

  public static final int avyjiqkl296=0x7f0703ff;

  public static final int avyztgv21=0x7f070400;

  public static final int avzbfhyo388=0x7f070401;

  public static final int awbispmq428=0x7f070402;

  public static final int awcgpjeo368=0x7f070403;

  public static final int aweoikkd88=0x7f070404;

  public static final int awgottli219=0x7f070405;

  public static final int awhxssde107=0x7f070406;

  public static final int awizzhlb37=0x7f070407;

  public static final int awjkwnpe119=0x7f070408;

  public static final int awlfcggi214=0x7f070409;

  public static final int awnuekm12=0x7f07040a;

  public static final int awnxwxnr455=0x7f07040b;

  public static final int awpojcg6=0x7f07040c;

  public static final int awqkavcp392=0x7f07040d;

  public static final int awrnwxxj257=0x7f07040e;

  public static final int awuejsjr451=0x7f07040f;

  public static final int awveubff135=0x7f070410;

  public static final int awwbatjk269=0x7f070411;

  public static final int awwdtntj253=0x7f070412;

  public static final int awwmplic60=0x7f070413;

  public static final int awwohfqb42=0x7f070414;

  public static final int awwqwaws490=0x7f070415;

  public static final int awzfwdkb36=0x7f070416;

  public static final int axcrwur17=0x7f070417;

  public static final int axgpkjhs475=0x7f070418;

  public static final int axhkuzsf148=0x7f070419;

  public static final int axjejauq436=0x7f07041a;

  public static final int axkrpzhg163=0x7f07041b;

  public static final int axlfdhfl291=0x7f07041c;

  public static final int axniczlm323=0x7f07041d;

  public static final int axqetiyd102=0x7f07041e;

  public static final int axqrhxno377=0x7f07041f;

  public static final int axriwkqf146=0x7f070420;

  public static final int axwjfuwi230=0x7f070421;

  public static final int axwoumzl311=0x7f070422;

  public static final int axxemfkh192=0x7f070423;

  public static final int ayabhkzs493=0x7f070424;

  public static final int ayaggbop404=0x7f070425;

  public static final int aycatyxd101=0x7f070426;

  public static final int aycuwnio372=0x7f070427;

  public static final int aycxdphq423=0x7f070428;

  public static final int ayggsqlh193=0x7f070429;

  public static final int ayhicfkn348=0x7f07042a;

  public static final int aylnjgae104=0x7f07042b;

  public static final int aylqraoe118=0x7f07042c;

  public static final int aynjifup410=0x7f07042d;

  public static final int ayonsjos482=0x7f07042e;

  public static final int aypuvqrg173=0x7f07042f;

  public static final int ayqmnhao364=0x7f070430;

  public static final int ayqteavh203=0x7f070431;

  public static final int ayrdokml298=0x7f070432;

  public static final int ayspjtmm324=0x7f070433;

  public static final int aythgdof144=0x7f070434;

  public static final int aytqkzwl308=0x7f070435;

  public static final int aytwxwyq440=0x7f070436;

  public static final int ayuwkvhi215=0x7f070437;

  public static final int aywdipfm317=0x7f070438;

  public static final int ayxzswkm322=0x7f070439;

  public static final int ayypldxr465=0x7f07043a;

  public static final int ayzonufr447=0x7f07043b;

  public static final int azbfnpxq439=0x7f07043c;

  public static final int azchutvf151=0x7f07043d;

  public static final int azdvztso382=0x7f07043e;

  public static final int azeqozms480=0x7f07043f;

  public static final int azevivvd99=0x7f070440;

  public static final int aziwcxfe109=0x7f070441;

  public static final int aznugvbd79=0x7f070442;

  public static final int azozirwd100=0x7f070443;

  public static final int azprnipf145=0x7f070444;

  public static final int azrmwooc66=0x7f070445;

  public static final int azxsnqeb30=0x7f070446;

  public static final int azyzbqrh199=0x7f070447;

  /**
   * First name beginning with 'b', so every 'a' name sits above it. It is at position 590, giving
   * 0x1fa + 590 = 0x448, or 1096 as the entry index.
   */
  public static final int baidu_compass=0x7f070448;

  public static final int baidu_gps=0x7f070449;

  public static final int baidu_magnetic=0x7f07044a;

  /**
   * Sorts after baidu_magnetic because 'g' follows 'a' in the second character. bg_title_ripple
   * below then follows because 'r' comes before 't' after the shared prefix "bg_".
   */
  public static final int bg_ripple=0x7f07044b;

  public static final int bg_title_ripple=0x7f07044c;

  /**
   * The btn_ names run in character order: checkbox before radio, and within each, checked or off
   * before the longer _animation names. A name that is a prefix of another always comes first.
   */
  public static final int btn_checkbox_checked_mtrl=0x7f07044d;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f07044e;

  public static final int btn_checkbox_unchecked_mtrl=0x7f07044f;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f070450;

  public static final int btn_radio_off_mtrl=0x7f070451;

  public static final int btn_radio_off_to_on_mtrl_animation=0x7f070452;

  public static final int btn_radio_on_mtrl=0x7f070453;

  public static final int btn_radio_on_to_off_mtrl_animation=0x7f070454;

  public static final int checkbox_style=0x7f070455;

  public static final int circle_theme=0x7f070456;

  public static final int close_icon=0x7f070457;

  public static final int compass_background=0x7f070458;

  public static final int compass_pointer=0x7f070459;

  public static final int current_position_icon=0x7f07045a;

  public static final int design_bottom_navigation_item_background=0x7f07045b;

  public static final int design_fab_background=0x7f07045c;

  public static final int design_ic_visibility=0x7f07045d;

  public static final int design_ic_visibility_off=0x7f07045e;

  public static final int design_password_eye=0x7f07045f;

  public static final int design_snackbar_background=0x7f070460;

  public static final int dialog_bottom=0x7f070461;

  public static final int dialog_bottom_ad=0x7f070462;

  public static final int edittext_bg=0x7f070463;

  public static final int edittext_feedback_bg=0x7f070464;

  public static final int edittext_search1=0x7f070465;

  public static final int empty=0x7f070466;

  public static final int empty_icon=0x7f070467;

  /**
   * Start of the gdt_ run at position 622, so 0x1fa + 622 = 0x468. The entries continue without a
   * gap through gdt_ic_volume_on at 0x480, which gives 25 IDs in that run.
   */
  public static final int gdt_ic_back=0x7f070468;

  public static final int gdt_ic_browse=0x7f070469;

  public static final int gdt_ic_download=0x7f07046a;

  public static final int gdt_ic_enter_fullscreen=0x7f07046b;

  public static final int gdt_ic_exit_fullscreen=0x7f07046c;

  public static final int gdt_ic_express_back_to_port=0x7f07046d;

  public static final int gdt_ic_express_close=0x7f07046e;

  public static final int gdt_ic_express_enter_fullscreen=0x7f07046f;

  public static final int gdt_ic_express_pause=0x7f070470;

  public static final int gdt_ic_express_play=0x7f070471;

  public static final int gdt_ic_express_volume_off=0x7f070472;

  public static final int gdt_ic_express_volume_on=0x7f070473;

  public static final int gdt_ic_native_back=0x7f070474;

  public static final int gdt_ic_native_download=0x7f070475;

  public static final int gdt_ic_native_volume_off=0x7f070476;

  public static final int gdt_ic_native_volume_on=0x7f070477;

  public static final int gdt_ic_pause=0x7f070478;

  public static final int gdt_ic_play=0x7f070479;

  public static final int gdt_ic_progress_thumb_normal=0x7f07047a;

  public static final int gdt_ic_replay=0x7f07047b;

  public static final int gdt_ic_seekbar_background=0x7f07047c;

  public static final int gdt_ic_seekbar_progress=0x7f07047d;

  public static final int gdt_ic_video_detail_close=0x7f07047e;

  public static final int gdt_ic_volume_off=0x7f07047f;

  public static final int gdt_ic_volume_on=0x7f070480;

  public static final int head_login_icon=0x7f070481;

  public static final int head_not_login_icon=0x7f070482;

  /**
   * ic_check_off comes before ic_check_off_pay because the shorter name is a prefix of the longer
   * one. The same holds for ic_check_on and ic_check_on_pay just below.
   */
  public static final int ic_check_off=0x7f070483;

  public static final int ic_check_off_pay=0x7f070484;

  public static final int ic_check_on=0x7f070485;

  public static final int ic_check_on_pay=0x7f070486;

  public static final int ic_close=0x7f070487;

  public static final int ic_close_ad=0x7f070488;

  public static final int ic_close_white=0x7f070489;

  public static final int ic_delete_all=0x7f07048a;

  public static final int ic_history_item=0x7f07048b;

  public static final int ic_location=0x7f07048c;

  public static final int ic_map_type=0x7f07048d;

  /**
   * Digits sort as text, so the order here is ic_menu1, ic_menu11, ic_menu2, ic_menu21, ic_menu3,
   * ic_menu31, and not by numeric value. Reading the numbers as counts would give the wrong
   * neighbour.
   */
  public static final int ic_menu1=0x7f07048e;

  public static final int ic_menu11=0x7f07048f;

  public static final int ic_menu2=0x7f070490;

  public static final int ic_menu21=0x7f070491;

  public static final int ic_menu3=0x7f070492;

  public static final int ic_menu31=0x7f070493;

  public static final int ic_minus=0x7f070494;

  public static final int ic_mtrl_checked_circle=0x7f070495;

  public static final int ic_mtrl_chip_checked_black=0x7f070496;

  public static final int ic_mtrl_chip_checked_circle=0x7f070497;

  public static final int ic_mtrl_chip_close_circle=0x7f070498;

  public static final int ic_plus=0x7f070499;

  public static final int ic_return_white=0x7f07049a;

  /**
   * ic_vista precedes ic_vista1, ic_vista2 and ic_vista3 because it is a prefix of each. The bare
   * name gets 0x49b, and the three numbered ones take 0x49c through 0x49e.
   */
  public static final int ic_vista=0x7f07049b;

  public static final int ic_vista1=0x7f07049c;

  public static final int ic_vista2=0x7f07049d;

  public static final int ic_vista3=0x7f07049e;

  /**
   * Sorts after every ic_ name because its third character 'o' (0x6F) is above '_' (0x5F). That
   * places it at entry 0x49f.
   */
  public static final int icon=0x7f07049f;

  public static final int infowindow_icon=0x7f0704a0;

  public static final int item_vip_icon=0x7f0704a1;

  public static final int jingse_icon=0x7f0704a2;

  public static final int location_icon=0x7f0704a3;

  public static final int login_type_icon=0x7f0704a4;

  public static final int map_type_icon=0x7f0704a5;

  public static final int mapno_bg=0x7f0704a6;

  public static final int material_ic_calendar_black_24dp=0x7f0704a7;

  public static final int material_ic_clear_black_24dp=0x7f0704a8;

  public static final int material_ic_edit_black_24dp=0x7f0704a9;

  public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f0704aa;

  public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f0704ab;

  public static final int material_ic_menu_arrow_down_black_24dp=0x7f0704ac;

  public static final int material_ic_menu_arrow_up_black_24dp=0x7f0704ad;

  public static final int min_icon=0x7f0704ae;

  public static final int mtrl_dialog_background=0x7f0704af;

  public static final int mtrl_dropdown_arrow=0x7f0704b0;

  public static final int mtrl_ic_arrow_drop_down=0x7f0704b1;

  public static final int mtrl_ic_arrow_drop_up=0x7f0704b2;

  public static final int mtrl_ic_cancel=0x7f0704b3;

  public static final int mtrl_ic_error=0x7f0704b4;

  public static final int mtrl_popupmenu_background=0x7f0704b5;

  public static final int mtrl_popupmenu_background_dark=0x7f0704b6;

  public static final int mtrl_tabs_default_indicator=0x7f0704b7;

  public static final int navi_icon=0x7f0704b8;

  public static final int navi_icon1=0x7f0704b9;

  public static final int navigation_empty_icon=0x7f0704ba;

  public static final int not_login_type_icon=0x7f0704bb;

  public static final int notification_action_background=0x7f0704bc;

  public static final int notification_bg=0x7f0704bd;

  public static final int notification_bg_low=0x7f0704be;

  public static final int notification_bg_low_normal=0x7f0704bf;

  public static final int notification_bg_low_pressed=0x7f0704c0;

  public static final int notification_bg_normal=0x7f0704c1;

  public static final int notification_bg_normal_pressed=0x7f0704c2;

  public static final int notification_icon_background=0x7f0704c3;

  public static final int notification_template_icon_bg=0x7f0704c4;

  public static final int notification_template_icon_low_bg=0x7f0704c5;

  public static final int notification_tile_bg=0x7f0704c6;

  public static final int notify_panel_notification_icon_bg=0x7f0704c7;

  public static final int oval_cancel_selector=0x7f0704c8;

  public static final int oval_cancel_selector_ad=0x7f0704c9;

  public static final int oval_confirm_selector=0x7f0704ca;

  public static final int oval_confirm_selector_ad=0x7f0704cb;

  public static final int oval_first_cancel_selector=0x7f0704cc;

  public static final int oval_first_confirm_selector=0x7f0704cd;

  public static final int oval_first_dialog_background=0x7f0704ce;

  public static final int oval_pay_alipay=0x7f0704cf;

  public static final int oval_pay_selector=0x7f0704d0;

  public static final int oval_pay_weixin=0x7f0704d1;

  public static final int oval_scene_selector=0x7f0704d2;

  public static final int oval_theme_selector=0x7f0704d3;

  /**
   * The suffix 10 sorts before 24 because '1' precedes '2'. Both follow the bare
   * oval_theme_selector because it is their shared prefix.
   */
  public static final int oval_theme_selector10=0x7f0704d4;

  public static final int oval_theme_selector24=0x7f0704d5;

  /**
   * oval_white10 comes before oval_white5 in character order, since '1' is below '5'. This holds
   * even though 10 is the larger number.
   */
  public static final int oval_white10=0x7f0704d6;

  public static final int oval_white5=0x7f0704d7;

  /**
   * oval_white5_ad follows oval_white5 as its extension. It precedes oval_white_selector24 because
   * '5' (0x35) is below '_' (0x5F).
   */
  public static final int oval_white5_ad=0x7f0704d8;

  public static final int oval_white_selector24=0x7f0704d9;

  /**
   * The pano_sdk_ names form a run of five consecutive IDs, 0x4da through 0x4de. They are ordered
   * by the word after the shared prefix: bad, banner, error, invalidate, toast.
   */
  public static final int pano_sdk_bad_request_error=0x7f0704da;

  public static final int pano_sdk_banner_drawable=0x7f0704db;

  public static final int pano_sdk_error_toast_image=0x7f0704dc;

  public static final int pano_sdk_invalidate_error=0x7f0704dd;

  public static final int pano_sdk_toast_drawable=0x7f0704de;

  public static final int pay_background_icon=0x7f0704df;

  public static final int pay_btn_selector=0x7f0704e0;

  public static final int pay_content_background=0x7f0704e1;

  public static final int pay_decorate_icon=0x7f0704e2;

  public static final int pay_dialog_background=0x7f0704e3;

  public static final int pay_item_check_icon=0x7f0704e4;

  public static final int pay_item_details=0x7f0704e5;

  public static final int pay_item_marker=0x7f0704e6;

  public static final int pay_slogn_background_icon=0x7f0704e7;

  public static final int return_icon=0x7f0704e8;

  public static final int return_icon1=0x7f0704e9;

  public static final int search_icon=0x7f0704ea;

  public static final int setting_background_icon=0x7f0704eb;

  public static final int setting_click_icon=0x7f0704ec;

  public static final int setting_icon1=0x7f0704ed;

  public static final int setting_icon2=0x7f0704ee;

  public static final int setting_icon3=0x7f0704ef;

  public static final int setting_icon4=0x7f0704f0;

  public static final int setting_icon5=0x7f0704f1;

  public static final int setting_icon6=0x7f0704f2;

  public static final int shuru_clear=0x7f0704f3;

  public static final int test_custom_background=0x7f0704f4;

  public static final int theme_content=0x7f0704f5;

  public static final int tooltip_frame_dark=0x7f0704f6;

  public static final int tooltip_frame_light=0x7f0704f7;

  public static final int translucence_round_background=0x7f0704f8;

  /**
   * The tt_ names come before the ttdownloader_ names below because '_' is lower than 'd'. They
   * fill the seven IDs 0x4f9 through 0x4ff.
   */
  public static final int tt_appdownloader_action_bg=0x7f0704f9;

  public static final int tt_appdownloader_action_new_bg=0x7f0704fa;

  public static final int tt_appdownloader_ad_detail_download_progress=0x7f0704fb;

  public static final int tt_appdownloader_detail_download_success_bg=0x7f0704fc;

  public static final int tt_appdownloader_download_progress_bar_horizontal=0x7f0704fd;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new=0x7f0704fe;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night=0x7f0704ff;

  /**
   * First ttdownloader_ entry, at 0x500. Its position is 762, so 0x1fa + 762 = 0x500, and the run
   * ends at ttdownloader_icon_yes with 0x50a.
   */
  public static final int ttdownloader_bg_appinfo_btn=0x7f070500;

  public static final int ttdownloader_bg_appinfo_dialog=0x7f070501;

  public static final int ttdownloader_bg_button_blue_corner=0x7f070502;

  public static final int ttdownloader_bg_kllk_btn1=0x7f070503;

  public static final int ttdownloader_bg_kllk_btn2=0x7f070504;

  public static final int ttdownloader_bg_transparent=0x7f070505;

  public static final int ttdownloader_bg_white_corner=0x7f070506;

  public static final int ttdownloader_dash_line=0x7f070507;

  public static final int ttdownloader_icon_back_arrow=0x7f070508;

  public static final int ttdownloader_icon_download=0x7f070509;

  public static final int ttdownloader_icon_yes=0x7f07050a;

  public static final int vip_type_icon=0x7f07050b;

  /**
   * Entry 0x50c, one below the last field. It sorts after vip_type_icon because 'w' follows 'v'.
   */
  public static final int welcome_icon=0x7f07050c;

  /**
   * Last and highest ID, at position 787: 0x1fa + 787 = 0x50d, or 2131166477 as an int. From 0x1fa
   * to 0x50d there are 788 entry values, matching the 788 fields, so no ID in the range is missing
   * or repeated. Since these constants are copied into callers when they are compiled, a class
   * built against different values keeps its own copies and could load the wrong drawable.
   */
  public static final int white_transparent_selector=0x7f07050d;


  /**
   * Private and empty, so no code outside this class can create an instance. The constants are
   * read only through the class name.
   */
  private R$drawable() {}
}
