// Stand-in for the EnViews library: a plain View that draws nothing and keeps its state
// (start() -> STATE_DOWNLOADING, reset() -> STATE_PRE).
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {
    public static final int STATE_PRE = 0;
    public static final int STATE_DOWNLOADING = 1;

    private int mCurrentState = STATE_PRE;

    public ENDownloadView(Context context) {
        super(context);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        mCurrentState = STATE_DOWNLOADING;
    }

    public void reset() {
        mCurrentState = STATE_PRE;
    }

    public int getCurrentState() {
        return mCurrentState;
    }
}
