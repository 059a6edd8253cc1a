/*
 * Stand-in for the uni-app runtime (not served, not rebuilt): only the host types this plug-in
 * uses.
 */
package io.dcloud.feature.uniapp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a module method that JS may call; uiThread says whether the runtime calls it on the main
 * thread.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface UniJSMethod {
    boolean uiThread();
}
