/*
 * Binds each EvaluateStar to one item_evaluate_star row and copies its flag onto the star image's
 * selected state, so a star changes only when its row is bound again.
 */
package adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrilor.fast.R;
import com.norrilor.fast.bean.EvaluateStar;

/** The rating dialog's stars, lit when selected. */
public class EvaluateStarAdapter extends BaseQuickAdapter<EvaluateStar, BaseViewHolder> {
    public EvaluateStarAdapter() {
        super(R.layout.item_evaluate_star);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateStar item) {
        helper.getView(R.id.item_iv_star).setSelected(item.isSelected());
    }
}
