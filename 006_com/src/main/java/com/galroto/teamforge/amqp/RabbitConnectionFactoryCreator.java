package com.galroto.teamforge.amqp;

import com.galroto.teamforge.utils.ObfuscatorData;
import com.galroto.teamforge.utils.ObfuscatorSettings;

import org.springframework.amqp.rabbit.connection.CachingConnectionFactory;
import org.springframework.amqp.rabbit.connection.RabbitConnectionFactoryBean;
import org.springframework.boot.autoconfigure.amqp.RabbitProperties;

public class RabbitConnectionFactoryCreator {
	
    //Builds a caching connection factory from the AMQP url and the deobfuscated password
    public static CachingConnectionFactory rabbitConnectionFactory(String amqpUser, String amqpObfuscatedPwd,
                                                                   String amqpUrl, RabbitProperties rabbitproperties,
                                                                   ObfuscatorSettings obfuscatorSettings) throws Exception {
        RabbitConnectionFactoryBean factory = new RabbitConnectionFactoryBean();
 		ObfuscatorData obsdata = new ObfuscatorData(obfuscatorSettings);
       
        // The URI is set first, so the password and username set after it take precedence over any
        // credentials the URI contains.
        factory.setUri(amqpUrl);
  		factory.setPassword(obsdata.deobfuscate(amqpObfuscatedPwd));
  		factory.setUsername(amqpUser);
        // afterPropertiesSet creates the underlying client factory that getObject returns, so it
        // must run before getObject.
        factory.afterPropertiesSet();
        // Each call wraps that factory in a new CachingConnectionFactory, so every caller gets its
        // own instance; any exception propagates to the caller.
        return new CachingConnectionFactory(factory.getObject());
    }
}
