// Stand-in for the chat SDK (it can't be had here): names a message content type, as its object name.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /**
     * Only value here, unlike the SDK's MessageTag, which also takes a flag saying whether the
     * message is stored and counted.
     */
    String value();
}
