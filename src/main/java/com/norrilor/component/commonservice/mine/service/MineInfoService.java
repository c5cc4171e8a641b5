package com.norrilor.component.commonservice.mine.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Declares no methods of its own; everything comes from IProvider.
 */
public interface MineInfoService extends IProvider {

}
