package com.zentafen.android.business.driver;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DriverInfoActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void theDriverOfTheTripIsShownFromTheBackend() throws Exception {
        // as the pay-complete page opens it: the driver id as text under the screen's simple name
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverInfoActivity.class)
                .putExtra(DriverInfoActivity.class.getSimpleName(), "1001");
        DriverInfoActivity activity = Robolectric.buildActivity(DriverInfoActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.driver_info_name);
        for (int i = 0; i < 60 && name.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("Wang Lei", name.getText().toString());
        assertEquals("A-10001", ((TextView) activity.findViewById(R.id.driver_info_plate)).getText().toString());
        assertEquals("可乘4人", ((TextView) activity.findViewById(R.id.driver_info_seat)).getText().toString());
        assertEquals("Comfort・Sedan S (black色)", ((TextView) activity.findViewById(R.id.driver_info_brand)).getText().toString());
    }
}
