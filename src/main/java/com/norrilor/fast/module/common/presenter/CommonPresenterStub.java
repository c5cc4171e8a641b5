/*
 * Empty final class with no members or behavior at all.
 */
package com.norrilor.fast.module.common.presenter;

public final class CommonPresenterStub {
}
