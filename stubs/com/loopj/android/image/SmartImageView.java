// Stand-in for android-smart-image-view (com.loopj.android.image, not a served library): the
// ImageView the callers create; they use it as a plain ImageView.
package com.loopj.android.image;

import android.content.Context;
import android.widget.ImageView;

public class SmartImageView extends ImageView {
    public SmartImageView(Context context) {
        super(context);
    }
}
