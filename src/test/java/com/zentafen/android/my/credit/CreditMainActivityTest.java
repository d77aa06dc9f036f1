package com.zentafen.android.my.credit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zentafen.android.my.Login;
import com.zentafen.android.my.R;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CreditMainActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void withNoCardBoundThePageOffersToBindOneAndOpensTheBankPage() throws Exception {
        Login.asNewUser("13800000020", "abc12345");
        Activity credit = Robolectric.buildActivity(CreditMainActivity.class).setup().get();
        Login.waitFor(() -> "未绑定".contentEquals(((TextView) credit.findViewById(R.id.tv_credit_status)).getText()));
        assertEquals(View.VISIBLE, credit.findViewById(R.id.layout_add_credit_card).getVisibility());
        assertEquals(View.GONE, credit.findViewById(R.id.layout_credit_card_exists).getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Login.click(credit, "vg_add_credit_card");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreditAddSecondActivity.class.getName(), next.getComponent().getClassName());
    }
}
