/*
 * Click listener that hands the clicked view and its stored owner to one of two static methods on
 * the owner's class, picked by the kind byte.
 */
package unnamed;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final byte kind;
    public final com.sigmob.sdk.videoAd.j owner;

    public ClickHandler(com.sigmob.sdk.videoAd.j owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        com.sigmob.sdk.videoAd.j owner = this.owner;
        // Kind 0 calls j0; any other kind calls k0.
        switch (kind) {
            case 0:
                com.sigmob.sdk.videoAd.j.j0(owner, view);
                return;
            default:
                com.sigmob.sdk.videoAd.j.k0(owner, view);
        }
    }
}
