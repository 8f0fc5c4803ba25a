/* Content signals for an ad request and the Sigmob privacy controller. */
package com.tradplus.ads;

import static org.junit.Assert.*;

import com.tradplus.ads.base.util.PrivacyDataInfo;
import com.tradplus.ads.open.content.TPContentSignals;
import com.tradplus.ads.sigmob.SigmobCustomController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdPartsTest {
    /**
     * PrivacyDataInfo is one shared instance, so the device-info flag the consent test turns on is
     * reset here and later tests start with it off.
     */
    @After
    public void privacyOff() {
        PrivacyDataInfo.getInstance().setPrivacyDeviceInfo(false);
    }

    @Test
    public void contentSignalsGiveAllThreeKeysOrNone() {
        // Genres are trimmed, nulls and blanks are dropped and the rest joined with commas into
        // "news,sport"; a rating of 0 still counts as set.
        Map<String, Object> map = TPContentSignals.of(Arrays.asList(" news ", null, "", "sport"), 90, 0).toLoadParamMap();
        Map<String, Object> expected = new HashMap<>();
        expected.put("content_genre", "news,sport");
        expected.put("content_len", 90);
        expected.put("content_contentrating", 0);
        assertEquals(expected, map);
        // Each of these lacks one valid part (no rating, duration 0, rating -1, no usable genre),
        // and then no key is emitted at all.
        assertTrue(TPContentSignals.builder().genres("news").durationSeconds(90).build().toLoadParamMap().isEmpty());
        assertTrue(TPContentSignals.of("news", 0, 1).toLoadParamMap().isEmpty());
        assertTrue(TPContentSignals.of("news", 90, -1).toLoadParamMap().isEmpty());
        assertTrue(TPContentSignals.of(Arrays.asList(" ", null), 90, 1).toLoadParamMap().isEmpty());
    }

    /**
     * Joins the three permissions and the OAID into one string, e.g. "truetruetrue oa", so each
     * case is a single assertion.
     */
    static String allows(SigmobCustomController c) {
        return "" + c.isCanUseLocation() + c.isCanUseAppList() + c.isCanUseAndroidId() + " " + c.getDevOaid();
    }

    @Test
    public void sigmobControllerFollowsConsentAndPrivacyKeys() {
        Map<String, Object> all = new HashMap<>();
        for (String key : new String[]{"location", "app_install_list", "android_id", "device_oaid"}) {
            all.put(key, true);
        }
        // Without consent every permission is denied and the OAID is hidden, whatever the map
        // holds.
        assertEquals("falsefalsefalse null", allows(new SigmobCustomController(false, "oa", null)));
        // With consent but the privacy flag still off, the map is not applied, even with all four
        // keys set.
        assertEquals("truetruetrue oa", allows(new SigmobCustomController(true, "oa", all)));
        PrivacyDataInfo.getInstance().setPrivacyDeviceInfo(true);
        assertEquals("truetruetrue oa", allows(new SigmobCustomController(true, "oa", null)));
        // With the flag on, a key present in the map turns off only its own permission whatever
        // its value; device_oaid hides the OAID instead.
        assertEquals("falsetruetrue oa", allows(new SigmobCustomController(true, "oa", Collections.singletonMap("location", 1))));
        assertEquals("truefalsetrue oa", allows(new SigmobCustomController(true, "oa", Collections.singletonMap("app_install_list", 1))));
        assertEquals("truetruefalse oa", allows(new SigmobCustomController(true, "oa", Collections.singletonMap("android_id", 1))));
        assertEquals("truetruetrue null", allows(new SigmobCustomController(true, "oa", Collections.singletonMap("device_oaid", 1))));
        assertEquals("falsefalsefalse null", allows(new SigmobCustomController(true, "oa", all)));
        // Location stays null even when it is allowed.
        assertNull(new SigmobCustomController(true, "oa", null).getLocation());
    }
}
