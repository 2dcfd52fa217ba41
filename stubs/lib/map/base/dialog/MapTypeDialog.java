// Stand-in for the maker's map settings dialog lib.map.base.dialog.MapTypeDialog: pick the map
// type (1 标准, 2 路况, 3 卫星) and the rotate switch (1 on, 0 off). Picking a type calls
// onSelect(type, switch); flipping the switch calls onSelect(-1, switch). The dialog stays open
// until "关闭".
package lib.map.base.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

public class MapTypeDialog extends AlertDialog {

    public interface OnMapTypeSelectListener {
        void onSelect(int type, int rotateSwitch);
    }

    private static final String[] TYPE_NAMES = {"标准地图", "路况地图", "卫星地图"};

    public MapTypeDialog(Context context, OnMapTypeSelectListener listener, int type, int rotateSwitch) {
        super(context);
        setTitle("地图设置");
        int pad = Math.round(20 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad / 2, pad, 0);

        Switch rotate = new Switch(context);
        RadioGroup types = new RadioGroup(context);
        for (int i = 0; i < TYPE_NAMES.length; i++) {
            RadioButton button = new RadioButton(context);
            button.setId(View.generateViewId());
            button.setText(TYPE_NAMES[i]);
            button.setTag(i + 1);
            types.addView(button);
            if (type == i + 1) {
                types.check(button.getId());
            }
        }
        types.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId != View.NO_ID) {
                int selected = (Integer) group.findViewById(checkedId).getTag();
                listener.onSelect(selected, rotate.isChecked() ? 1 : 0);
            }
        });
        content.addView(types);

        rotate.setText("地图旋转");
        rotate.setChecked(rotateSwitch == 1);
        rotate.setOnCheckedChangeListener((view, checked) -> listener.onSelect(-1, checked ? 1 : 0));
        content.addView(rotate);

        setView(content);
        setButton(BUTTON_POSITIVE, "关闭", (dialog, which) -> {
        });
    }
}
