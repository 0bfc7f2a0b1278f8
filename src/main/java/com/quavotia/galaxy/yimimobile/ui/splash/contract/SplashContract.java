/*
 * Splash contract; its view declares no methods yet.
 */
package com.quavotia.galaxy.yimimobile.ui.splash.contract;

public interface SplashContract {

    interface SplashView {
    }
}
