/*
 * Click listener that opens its stored link with an ACTION_VIEW intent, started from the context
 * of the view it holds.
 */
package app.ads.banner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

public final class LinkOpener implements View.OnClickListener {
    public final String link;
    public final View opener;

    public LinkOpener(TextView h, String url) {
        this.link = url;
        this.opener = h;
    }


    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // NEW_TASK allows starting from a non-activity context; CLEAR_TASK, which needs
            // NEW_TASK, clears the target task before the activity starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Context c = opener.getContext();
            if (c != null) c.startActivity(intent);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
