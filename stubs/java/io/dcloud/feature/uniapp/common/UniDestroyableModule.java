/*
 * Stand-in for the uni-app runtime (not served, not rebuilt): only the host types this plug-in
 * uses.
 */
package io.dcloud.feature.uniapp.common;

/**
 * Base class of a native module that the runtime destroys with its page.
 */
public abstract class UniDestroyableModule {

    public abstract void destroy();
}
