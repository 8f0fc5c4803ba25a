/*
 * Animator update listener that forwards each frame's animator, together with the stored owner, to
 * one of two static handlers on the owner's class, chosen by the kind byte.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final com.sigmob.sdk.nativead.af owner;

    public AnimationUpdateListener(com.sigmob.sdk.nativead.af owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        byte kind = this.kind;
        com.sigmob.sdk.nativead.af owner = this.owner;
        // Kind 0 goes to d; every other value falls through to c.
        switch (kind) {
            case 0:
                com.sigmob.sdk.nativead.af.d(owner, animation);
                break;
            default:
                com.sigmob.sdk.nativead.af.c(owner, animation);
        }
    }
}
