/*
 * Binds one item_server row per ServerBean: a flag image looked up from the country code, a title,
 * and a radio button that mirrors the item's isCheck.
 */
package adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrilor.fast.R;
import com.norrilor.fast.bean.ServerBean;
import com.norrilor.fast.util.StoreUtils;

import android.text.TextUtils;

/** The servers of the change-server sheet: flag, title (or country) and whether it is chosen. */
public class ServerListAdapter extends BaseQuickAdapter<ServerBean, BaseViewHolder> {
    public ServerListAdapter() {
        super(R.layout.item_server);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServerBean item) {
        int flag = StoreUtils.getCountryFlagRes(item.getCountry());
        // A result of 0 means no flag resource exists for that country, so the default product
        // icon is shown.
        helper.setImageResource(R.id.item_iv_flag, flag != 0 ? flag : R.drawable.product_default_icon);
        // A null or empty title falls back to the country, e.g. title "" and country "US" shows
        // "US".
        helper.setText(R.id.item_tv_title, TextUtils.isEmpty(item.getTitle()) ? item.getCountry() : item.getTitle());
        helper.<RadioButton>getView(R.id.item_rb_check).setChecked(item.isCheck());
    }
}
