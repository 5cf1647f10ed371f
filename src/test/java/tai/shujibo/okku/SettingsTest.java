/*
 * Checks the screens reached from MainActivity's mine tab: feedback, the privacy policy and user
 * agreement pages filled from the config server, and the personalized-recommendation switch, whose
 * state must outlive the activity. tap() clicks an entry, opens the activity that click started
 * and checks its class, so each test follows the same click, next(), open() path.
 */
package tai.shujibo.okku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import tai.shujibo.okku.activty.FeedbackActivity;
import tai.shujibo.okku.activty.PrivacyActivity;
import tai.shujibo.okku.ad.AdSdkManager;

public class SettingsTest extends Robo {
    private static MainActivity mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tabMine).performClick();
        idle(10);
        return main;
    }

    /**
     * The first idle lets a previous tap's posted re-enable run, since DebouncingOnClickListener
     * drops clicks until then. The second idle runs what this click posted before the started
     * intent is read.
     */
    private static <T extends Activity> T tap(MainActivity main, int id, Class<T> expected) {
        idle(10);
        main.findViewById(id).performClick();
        idle(10);
        T activity = open(next(main));
        assertEquals(expected, activity.getClass());
        return activity;
    }

    @Test
    public void feedbackSubmitsClearsAndCloses() {
        MainActivity main = mine();
        FeedbackActivity feedback = tap(main, R.id.feedback, FeedbackActivity.class);
        EditText content = feedback.findViewById(R.id.etContent);
        EditText contact = feedback.findViewById(R.id.etContent1);
        content.setText("很好用");
        contact.setText("qq 123");
        feedback.findViewById(R.id.btnSubmit).performClick();
        // Submitting must show a toast, empty both fields and finish the screen. Joining the two
        // fields checks that both are empty in one assert.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", content.getText().toString() + contact.getText());
        assertTrue(feedback.isFinishing());
        // A second feedback screen is opened to check that the tui view also closes it.
        feedback = tap(main, R.id.feedback, FeedbackActivity.class);
        feedback.findViewById(R.id.tui).performClick();
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void privacyPolicyAndUserAgreementShowTheServersText() throws Exception {
        // policy-0.json backs the privacy policy and policy-1.json the user agreement. Each page's
        // text is awaited with until() rather than read right away.
        config("policy-0.json", "{\"obj\":{\"privContent\":\"隐私政策正文\"}}");
        config("policy-1.json", "{\"obj\":{\"privContent\":\"用户协议正文\"}}");
        MainActivity main = mine();
        PrivacyActivity privacy = tap(main, R.id.layoutPrivacy, PrivacyActivity.class);
        until(() -> texts(privacy.getWindow().getDecorView()).contains("隐私政策|隐私政策正文|"));
        PrivacyActivity agreement = tap(main, R.id.policy, PrivacyActivity.class);
        until(() -> texts(agreement.getWindow().getDecorView()).contains("用户协议|用户协议正文|"));
    }

    @Test
    public void personalizedSwitchFlipsAndLastsAfterARestart() {
        MainActivity main = mine();
        ImageView notice = main.findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(notice.getDrawable()).getCreatedFromResId());
        // Turning the switch off must show a toast and make AdSdkManager report non-personalized.
        notice.performClick();
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(AdSdkManager.isPersonalized());
        // A new MainActivity must start with the closed icon, so the choice is kept beyond a
        // single activity. Tapping it there turns the switch back on.
        notice = mine().findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(notice.getDrawable()).getCreatedFromResId());
        notice.performClick();
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(notice.getDrawable()).getCreatedFromResId());
    }
}
