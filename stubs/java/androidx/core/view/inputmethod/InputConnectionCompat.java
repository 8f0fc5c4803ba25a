/* Stand-in for outside code: AndroidX InputConnectionCompat; offers the content to the view. */
package androidx.core.view.inputmethod;

import android.content.ClipData;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;

public final class InputConnectionCompat {
    /**
     * Ignores flags, whereas AndroidX first requests URI read permission when
     * INPUT_CONTENT_GRANT_READ_URI_PERMISSION is set.
     */
    public static boolean a(View view, InputContentInfoCompat info, int flags, Bundle opts) {
        ClipData clip = new ClipData(info.description, new ClipData.Item(info.contentUri));
        return view.performReceiveContent(new ContentInfo.Builder(clip, ContentInfo.SOURCE_INPUT_METHOD)
                .setLinkUri(info.linkUri).setExtras(opts).build()) == null;
    }

    public interface OnCommitContentListener {
        boolean onCommitContent(InputContentInfoCompat info, int flags, Bundle opts);
    }
}
