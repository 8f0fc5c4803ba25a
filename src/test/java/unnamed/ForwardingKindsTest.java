/*
 * Each forwarding class, built with each of its kinds and a target, reaches that kind's helper with
 * the given arguments and returns the helper's result where it has one.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleOwner;

import com.sigmob.sdk.base.models.BaseAdUnit;
import com.tradplus.ads.base.TradPlus;

import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs under Robolectric so Android classes such as View, Intent, Bitmap and MediaPlayer can be
 * built on a plain JVM; each test builds a forwarding object from a target plus a kind byte,
 * triggers it once, and then checks that the target's fields hold exactly the arguments or result
 * expected for that kind.
 */
@RunWith(RobolectricTestRunner.class)
public class ForwardingKindsTest {
    /**
     * Robolectric's application instance, used wherever a View or a dispatched payload needs a
     * real Context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void activityCallbackReturnsEachKindsHelperResult() {
        ComponentActivity a = new ComponentActivity();
        // The assignment inside the assertion puts a fresh object in a.d first, so kind 0 passes
        // only if invoke returns that very instance rather than an equal or newly built value.
        assertSame(a.d = new Object(), new ActivityCallback(a, (byte) 0).invoke());
        assertSame(new ActivityCallback(a, (byte) 1).invoke(), a.c);
        assertSame(new ActivityCallback(a, (byte) 2).invoke(), a.l);
        assertSame(new ActivityCallback(a, (byte) 3).invoke(), a.g);
        // Kind -5 lies outside 0 to 3 yet is expected to yield a.i; the next line checks that a.i
        // is non-null, because assertSame would also pass with null on both sides and then prove
        // nothing.
        assertSame(new ActivityCallback(a, (byte) -5).invoke(), a.i);
        assertNotNull(a.i);
    }

    @Test
    public void fragmentActivityConsumerHandsEachValueToItsHelper() {
        FragmentActivity a = new FragmentActivity();
        Configuration config = new Configuration();
        Intent intent = new Intent("x");
        // Kinds 0 and 1 take different argument types, a Configuration and an Intent, and each
        // must land in its own field of the same activity.
        new FragmentActivityConsumer(a, (byte) 0).accept(config);
        new FragmentActivityConsumer(a, (byte) 1).accept(intent);
        assertSame(config, a.o);
        assertSame(intent, a.q);
    }

    @Test
    public void fragmentManagerCallbackHandsEachValueToItsHelper() {
        Configuration config = new Configuration();
        FragmentManager m = new FragmentManager();
        MultiWindowModeChangedInfo multi = new MultiWindowModeChangedInfo();
        PictureInPictureModeChangedInfo pip = new PictureInPictureModeChangedInfo();
        new FragmentManagerCallback(m, (byte) 0).accept(config);
        // The int 40 is boxed on its way through accept, so the check below compares with
        // Integer.valueOf(40) by equals rather than by identity.
        new FragmentManagerCallback(m, (byte) 1).accept(40);
        new FragmentManagerCallback(m, (byte) 2).accept(multi);
        new FragmentManagerCallback(m, (byte) 3).accept(pip);
        assertSame(config, m.e);
        assertEquals(Integer.valueOf(40), m.a);
        assertSame(multi, m.d);
        assertSame(pip, m.c);
    }

    @Test
    public void lifecycleDispatcherPassesOwnerAndEventOn() {
        // LifecycleOwner has one abstract method, so a lambda returning null is enough; only its
        // identity matters, since it must reappear in the recorded arrays.
        LifecycleOwner owner = () -> null;
        Lifecycle.Event event = Lifecycle.Event.ON_CREATE;
        OnBackPressedDispatcher back = new OnBackPressedDispatcher();
        ComponentActivity a = new ComponentActivity();
        // The recorded array holds the second constructor argument first, then the owner and event
        // in call order, so a swapped order fails assertArrayEquals.
        new LifecycleDispatcher(back, a, (byte) 0).onStateChanged(owner, event);
        assertArrayEquals(new Object[]{a, owner, event}, back.f);

        LifecycleController controller = new LifecycleController();
        // Anonymous Job and MenuProvider objects give distinct identities for kinds 1 and 2, and
        // kind 1 gets a different event, ON_STOP, so a stale event cannot pass.
        Job job = new Job() {};
        new LifecycleDispatcher(controller, job, (byte) 1).onStateChanged(owner, Lifecycle.Event.ON_STOP);
        assertArrayEquals(new Object[]{job, owner, Lifecycle.Event.ON_STOP}, controller.a);

        MenuHostHelper menu = new MenuHostHelper();
        MenuProvider provider = new MenuProvider() {};
        new LifecycleDispatcher(menu, provider, (byte) 2).onStateChanged(owner, event);
        assertArrayEquals(new Object[]{provider, owner, event}, menu.b);
    }

    @Test
    public void channelSelectHandlerReturnsTheChannelsResult() {
        BufferedChannel channel = new BufferedChannel();
        SelectInstance select = new SelectInstance() {};
        SelectState state = new SelectState() {};
        Throwable cause = new IllegalStateException();
        // The constructor takes the channel, the select instance and the string "e"; invoke
        // supplies the cause, value and state, and must return Unit.INSTANCE.
        Object result = new ChannelSelectHandler(channel, select, "e").invoke(cause, "v", state);
        assertSame(Unit.INSTANCE, result);
        // All five values are expected in one array, the constructor's string and select instance
        // ahead of invoke's three arguments.
        assertArrayEquals(new Object[]{"e", select, cause, "v", state}, channel.c);
    }

    @Test
    public void clickHandlerKindsReachTheirHelpers() {
        com.sigmob.sdk.videoAd.j ad = new com.sigmob.sdk.videoAd.j();
        View first = new View(context);
        View second = new View(context);
        // Two different views for kinds 0 and 1 make a mix-up between j0 and k0 visible.
        new ClickHandler(ad, (byte) 0).onClick(first);
        new ClickHandler(ad, (byte) 1).onClick(second);
        assertSame(first, ad.j0);
        assertSame(second, ad.k0);
    }

    @Test
    public void animationUpdateListenerKindsReachTheirHelpers() {
        com.sigmob.sdk.nativead.af af = new com.sigmob.sdk.nativead.af();
        ValueAnimator one = ValueAnimator.ofInt(0, 1);
        ValueAnimator two = ValueAnimator.ofInt(1, 2);
        // Distinct animators tell the two kinds apart; kind 0 is expected in d and kind 1 in c,
        // not in constructor order.
        new AnimationUpdateListener(af, (byte) 0).onAnimationUpdate(one);
        new AnimationUpdateListener(af, (byte) 1).onAnimationUpdate(two);
        assertSame(one, af.d);
        assertSame(two, af.c);
    }

    @Test
    public void downloadRunnableStartsTheDownload() {
        com.sigmob.sdk.downloader.f downloader = new com.sigmob.sdk.downloader.f();
        // Only kind 3 is built here, and after one run downloader.E must equal 1.
        new DownloadRunnable(downloader, (byte) 3).run();
        assertEquals(1, downloader.E);
    }

    @Test
    public void timedRunnableKindsPassTheTime() {
        TradPlus tradPlus = new TradPlus();
        com.sigmob.sdk.videoplayer.j player = new com.sigmob.sdk.videoplayer.j();
        // Two kinds with different delays, 1500 and 2500, show that each runnable passes its own
        // long to its own target.
        new TimedRunnable(tradPlus, 1500L, (byte) 0).run();
        new TimedRunnable(player, 2500L, (byte) 1).run();
        assertEquals(1500L, tradPlus.a);
        assertEquals(2500L, player.C);
    }

    @Test
    public void dispatchRunnableTagsReachTheirHelpers() {
        com.sigmob.sdk.mraid2.d bridge = new com.sigmob.sdk.mraid2.d();
        com.sigmob.sdk.splash.f splash = new com.sigmob.sdk.splash.f();
        com.sigmob.sdk.mraid.h mraid = new com.sigmob.sdk.mraid.h();
        com.sigmob.sdk.videoAd.j ad = new com.sigmob.sdk.videoAd.j();
        com.sigmob.sdk.videoplayer.j player = new com.sigmob.sdk.videoplayer.j();
        com.sigmob.sdk.mraid2.x web = new com.sigmob.sdk.mraid2.x();
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        MediaPlayer media = new MediaPlayer();
        BaseAdUnit unit = new BaseAdUnit();
        FrameLayout group = new FrameLayout(context);
        View child = new View(context);
        // Each kind gets a payload of a distinct type or value, so every assertion below can check
        // identity or equality without kinds colliding.
        new DispatchRunnable(bridge, "p", (byte) 0).run();
        new DispatchRunnable(splash, "E", (byte) 1).run();
        new DispatchRunnable(mraid, context, (byte) 2).run();
        new DispatchRunnable(ad, bitmap, (byte) 3).run();
        new DispatchRunnable(player, media, (byte) 4).run();
        // Kind 5 takes the context as its target and the ad unit as payload, and both are checked
        // in the static array q.o rather than in an instance field.
        new DispatchRunnable(context, unit, (byte) 5).run();
        new DispatchRunnable(web, "n", (byte) 6).run();
        new DispatchRunnable(group, child, (byte) 9).run();
        assertEquals("p", bridge.p);
        assertEquals("E", splash.E);
        assertSame(context, mraid.D);
        assertSame(bitmap, ad.h0);
        assertSame(media, player.A);
        assertArrayEquals(new Object[]{context, unit}, com.sigmob.sdk.base.common.q.o);
        assertEquals("n", web.n);
        // Kind 9 is checked through the Android view tree: after it runs, the child's parent must
        // be the group.
        assertSame(group, child.getParent());
    }
}
