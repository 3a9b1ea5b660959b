// Stand-in: workflow systems answering the Action Hub's AMQP requests (Heartbeat, GetActions)
// from their own lists of workflows in the config.
package com.galroto.stubs.actionhubpeers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.DefaultConsumer;
import com.rabbitmq.client.Envelope;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

/**
 * For each configured tool id the queue "actions.&lt;tool id&gt;" is bound to the topic exchange
 * with that routing key. A request {"requestType": "Heartbeat"} is answered with the tool id and
 * the time, {"requestType": "GetActions"} with the tool's workflows (JSON array), both to the
 * request's reply-to address.
 */
public class WorkflowSystemPeer {

    private final ObjectMapper mapper = new ObjectMapper();
    private final JsonNode config;
    private final String exchange;
    private Connection connection;

    public WorkflowSystemPeer(JsonNode config, String exchange) {
        this.config = config;
        this.exchange = exchange;
    }

    public WorkflowSystemPeer start(String amqpUri) throws Exception {
        ConnectionFactory factory = new ConnectionFactory();
        factory.setUri(amqpUri);
        connection = factory.newConnection();
        Channel channel = connection.createChannel();
        channel.exchangeDeclare(exchange, "topic", true);
        // The same queue arguments as the Action Hub declares for these queues
        Map<String, Object> queueArgs = Collections.<String, Object>singletonMap("x-message-ttl", 60000);
        for (Iterator<Map.Entry<String, JsonNode>> it = config.path("workflowSystems").fields(); it.hasNext();) {
            Map.Entry<String, JsonNode> tool = it.next();
            String routingKey = "actions." + tool.getKey();
            channel.queueDeclare(routingKey, true, false, false, queueArgs);
            channel.queueBind(routingKey, exchange, routingKey);
            channel.basicConsume(routingKey, true, new DefaultConsumer(channel) {
                @Override
                public void handleDelivery(String tag, Envelope envelope, AMQP.BasicProperties properties, byte[] body)
                        throws IOException {
                    answer(getChannel(), tool.getKey(), tool.getValue(), properties, body);
                }
            });
        }
        return this;
    }

    private void answer(Channel channel, String toolId, JsonNode workflows, AMQP.BasicProperties request, byte[] body)
            throws IOException {
        String requestType = mapper.readTree(body).path("requestType").asText();
        JsonNode reply;
        if ("Heartbeat".equals(requestType)) {
            reply = mapper.createObjectNode().put("toolId", toolId).put("time", new Date().toString());
        } else if ("GetActions".equals(requestType)) {
            reply = workflows;
        } else {
            return;
        }
        if (request.getReplyTo() != null) {
            AMQP.BasicProperties properties = new AMQP.BasicProperties.Builder().contentType("application/json")
                    .correlationId(request.getCorrelationId()).build();
            channel.basicPublish("", request.getReplyTo(), properties, mapper.writeValueAsBytes(reply));
        }
    }

    public void stop() throws IOException {
        connection.close();
    }
}
