/*
 * Spring component bound from properties under eventrouter.amqp. publisherSuffix is filled through
 * the Lombok setter and stays null when the property is absent.
 */
package com.galroto.teamforge.amqp;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

import lombok.Getter;
import lombok.Setter;

/**
 * AMQP settings (eventrouter.amqp.*). The publisher suffix is appended to the publisher exchange
 * and workflow system queue names, so that several installations can share one broker.
 */
@Component
@ConfigurationProperties(prefix = "eventrouter.amqp")
@Getter
@Setter
public class EventRouterAMQPSettings {

    private String publisherSuffix;
}
