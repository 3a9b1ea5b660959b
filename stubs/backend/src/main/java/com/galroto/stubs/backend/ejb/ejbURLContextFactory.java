// Stand-in for the backend's host side: the JNDI "ejb:" names under which remote clients look its beans
// up (found by the "java.naming.factory.url.pkgs" of jndi.properties).
package com.galroto.stubs.backend.ejb;

import com.galroto.stubs.backend.java.javaURLContextFactory;

/**
 * Makes the context of "ejb:" names: the remote name "ejb:app/module/Bean!pkg.XRemote" is looked
 * up as the bean's global name "java:global/app/module/Bean!pkg.X"; every other operation but
 * close is refused.
 */
public class ejbURLContextFactory extends javaURLContextFactory {

    @Override
    protected String globalName(String name) {
        return "java:global/" + name.substring("ejb:".length()).replaceFirst("Remote$", "");
    }
}
