package com.norrilor.component.commonservice.mine.service;

import services.ComponentService;

/**
 * Declares no methods of its own; everything comes from ComponentService.
 */
public interface MineInfoService extends ComponentService {

}
