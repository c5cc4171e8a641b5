/*
 * A ConstraintLayout helper that wraps a solver Barrier widget. init creates the barrier, reads
 * its direction and gone-widget setting from XML, and installs it as mHelperWidget for the parent
 * layout's solver. setType turns the direction-relative types 5 and 6 (START and END among the
 * library's Barrier constants) into 0 or 1 (LEFT or RIGHT), using the current layout direction.
 */
package layout.barrier;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.solver.widgets.Barrier;
import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.R;

public class ConstraintBarrier extends ConstraintHelper {
    private Barrier barrier;
    private int type;
    private int resolvedType;

    public ConstraintBarrier(Context context) {
        super(context);
        // The helper stays GONE, so the helper view itself is never drawn.
        super.setVisibility(GONE);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        barrier = new Barrier();
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ConstraintLayout_Layout);
            int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                if (attr == R.styleable.ConstraintLayout_Layout_barrierDirection) {
                    setType(a.getInt(attr, 0));
                } else if (attr == R.styleable.ConstraintLayout_Layout_barrierAllowsGoneWidgets) {
                    // A missing attribute defaults to true, so gone widgets still count toward the
                    // barrier.
                    barrier.setAllowsGoneWidget(a.getBoolean(attr, true));
                }
            }
        }
        // mHelperWidget is the widget the parent layout's solver uses for this helper.
        mHelperWidget = barrier;
        validateParams();
    }

    /**
     * Returns the barrier type
     */
    public int getType() {
        // Returns the type as given, not the resolved one: 5 stays 5 even when the barrier uses 0.
        return type;
    }

    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        barrier.setAllowsGoneWidget(allowsGoneWidget);
    }

    /**
     * Set the barrier type. Types 5 and 6 are resolved to 0 or 1 depending on the layout direction.
     *
     * @param type the barrier type
     */
    public void setType(int type) {
        this.type = type;
        this.resolvedType = type;
        // The direction is read only when setType runs, so a later change of direction is not
        // applied until setType is called again.
        boolean isRtl = getResources().getConfiguration().getLayoutDirection() == View
                .LAYOUT_DIRECTION_RTL;
        // Trace: type 5 resolves to 1 in RTL and to 0 in LTR, type 6 the reverse; any other type
        // passes through unchanged.
        if (isRtl) {
            if (this.type == 5) {
                this.resolvedType = 1;
            } else if (this.type == 6) {
                this.resolvedType = 0;
            }
        } else {
            if (this.type == 5) {
                this.resolvedType = 0;
            } else if (this.type == 6) {
                this.resolvedType = 1;
            }
        }
        barrier.setBarrierType(this.resolvedType);
    }
}
