// Stand-in for RxErrorHandler (not served): the error handler that the framework builds and
// its Dagger factories hand to presenters.
package me.jessyan.rxerrorhandler.core;

public class RxErrorHandler {
}
