/*
 * Declares the daemon publisher topic exchange on the broker described by the Publisher-type AMQP
 * connection record. It also provides the static exchange-name lookup that MessageSender uses, so
 * both resolve the same name.
 */
package com.galroto.teamforge.amqp;

import com.galroto.teamforge.common.Constants;
import com.galroto.teamforge.dal.AMQPConnection;
import com.galroto.teamforge.repository.AMQPConnectionRepository;
import com.galroto.teamforge.repository.RegistrySettingRepository;
import com.galroto.teamforge.utils.ObfuscatorSettings;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.amqp.core.TopicExchange;
import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.amqp.rabbit.core.RabbitAdmin;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.amqp.RabbitProperties;
import org.springframework.context.annotation.Configuration;

@Configuration
public class PublisherConfig {
    private static final Logger logger = LogManager.getLogger(PublisherConfig.class);

    @Autowired
    public RegistrySettingRepository registrySettings;
    
    @Autowired
    private AMQPConnectionRepository amqpRepo;
    
	@Autowired
	private RabbitProperties rabbitProperties;
	
	@Autowired
	public ObfuscatorSettings obfuscatorSettings;
	
	@Autowired
	public EventRouterAMQPSettings routerDaemonSettings;


    /**
     * Reads the Publisher connection record, builds a caching factory from it, declares the
     * exchange through a RabbitAdmin, and returns the exchange object.
     */
    public TopicExchange initPublisherExchange() {
		ConnectionFactory connectionFactory = null;
		try {
			AMQPConnection connection = amqpRepo.getConnectionByType(Constants.AMQPConnectionType.Publisher.toString());
			connectionFactory = RabbitConnectionFactoryCreator
					.rabbitConnectionFactory(connection.getAmqp_user(), connection
							.getAmqp_pass(), connection.getAmqp_url(), rabbitProperties, obfuscatorSettings);
		} catch (Exception e) {
			logger.error("Unable to get connection factory", e);
		}
		String publisherExchangeName= getPublisherExchangeName(registrySettings, routerDaemonSettings);		

        final TopicExchange topicExchange = new TopicExchange(publisherExchangeName);

		logger.info("Setting up Daemon Publisher Exhange : " + publisherExchangeName);

        //Declaring the topic exchange in RabbitMQ.
        RabbitAdmin admin = new RabbitAdmin(connectionFactory);
        admin.declareExchange(topicExchange);

        return topicExchange;
    }
    
    public static String getPublisherExchangeName(RegistrySettingRepository registrySettings,
    		EventRouterAMQPSettings amqpSettings) {
		// The name comes from the "DaemonPublisherExchangeName" setting, defaulting to "Workflow",
		// plus the publisher suffix. For example, with no setting and suffix "-qa" the name is
		// "Workflow-qa"; a null or empty suffix leaves the name unchanged.
		String publisherExchangeName = registrySettings.GetStringSettingByName("DaemonPublisherExchangeName", "Workflow", true);
		String publisherSuffix = amqpSettings.getPublisherSuffix();
		if(publisherSuffix != null && !publisherSuffix.isEmpty()) {
			publisherExchangeName += publisherSuffix;
		}
		return publisherExchangeName;

    }
}
