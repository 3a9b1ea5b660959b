/*
 * Bundles the exchange, routing key and text of one message. send passes all three to
 * RabbitTemplate.convertAndSend, which converts the text with the template's message converter.
 */
package com.galroto.teamforge.publisher;

import org.springframework.amqp.rabbit.core.RabbitTemplate;

import lombok.Getter;
import lombok.Setter;

/**
 * One message to publish to an exchange with a routing key.
 */
@Getter
@Setter
public class Publisher {

    private String exchangeName;
    private String routingKey;
    private String message;

    public void send(RabbitTemplate template) {
        template.convertAndSend(exchangeName, routingKey, message);
    }
}
