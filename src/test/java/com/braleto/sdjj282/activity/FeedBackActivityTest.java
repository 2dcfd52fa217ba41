/*
 * Checks the feedback screen's text box, character counter and submit button under Robolectric;
 * setUp gives each test a freshly set up activity, which tearDown destroys.
 */
package com.braleto.sdjj282.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.zalroro.siweisjdt.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    private ActivityController<FeedBackActivity> controller;
    private FeedBackActivity activity;
    private EditText content;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(FeedBackActivity.class).setup();
        activity = controller.get();
        content = activity.findViewById(R.id.etContent);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void submitsTheText() {
        content.setText("地图加载很快");
        // The six characters of the text show as 6 of a 200-character limit.
        assertEquals("6/200", ((TextView) activity.findViewById(R.id.tvCount)).getText().toString());
        activity.findViewById(R.id.btCommit).performClick();
        // The screen does not close at the click itself; only after 2 s of looper clock does the
        // success toast appear and the activity finish.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusesBlankTextAndCutsLongText() {
        content.setText("   ");
        activity.findViewById(R.id.btCommit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The prompt to enter content is looked for as the text of any TextView in the window, not
        // as a toast.
        assertTrue(MineActivityTest.views(activity.getWindow().getDecorView(), TextView.class).stream()
                .anyMatch(v -> "请输入内容".contentEquals(v.getText())));
        assertFalse(activity.isFinishing());

        content.setText("长".repeat(250));
        // 250 characters are cut to the 200-character limit, and the counter reads 200/200.
        assertEquals(200, content.length());
        assertEquals("200/200", ((TextView) activity.findViewById(R.id.tvCount)).getText().toString());
    }
}
