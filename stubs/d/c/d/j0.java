// Stand-in for the ad SDK (obfuscated names kept): the banner view, holding its listener. A plain
// coloured strip stands for the ad.
package d.c.d;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import d.c.d.t1.b_2;

public class j0 extends FrameLayout {
    private b_2 mListener;

    public j0(Activity activity) {
        super(activity);
        setBackgroundColor(Color.rgb(40, 90, 160));
        setMinimumHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
    }

    public void setBannerListener(b_2 listener) {
        mListener = listener;
    }

    public b_2 getBannerListener() {
        return mListener;
    }
}
