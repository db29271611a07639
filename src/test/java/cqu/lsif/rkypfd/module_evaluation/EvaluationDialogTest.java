package cqu.lsif.rkypfd.module_evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.ui.dialog.MenuDialogTest;
import com.lxj.xpopup.XPopup;
import cqu.lsif.rkypfd.databinding.ModuleCommonDialogEvaluationBinding;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import unnamed.StringIds;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EvaluationDialogTest {

    @Test
    public void aLowRatingShowsTheFeedbackBoxAndSendingItThanks() {
        MenuDialogTest.Host host = Robolectric.buildActivity(MenuDialogTest.Host.class).setup().get();
        EvaluationDialog dialog = new EvaluationDialog(host);
        new XPopup.Builder(host).asCustom(dialog).show();
        shadowOf(Looper.getMainLooper()).idle();
        ModuleCommonDialogEvaluationBinding view = ModuleCommonDialogEvaluationBinding.bind(dialog.getPopupImplView());
        assertFalse(view.etContent.isShown());

        view.btnStar2.performClick();
        assertTrue(view.etContent.isShown());
        assertTrue(view.btnFeedBack.isShown());

        view.etContent.setText("Too many steps");
        view.btnFeedBack.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(StringIds.instance.thanksText(), ShadowToast.getTextOfLatestToast());
    }
}
