package com.ibm.websphere.naming;

import org.apache.activemq.jndi.ActiveMQInitialContextFactory;

/**
 * Stand-in for the application server's naming factory, which SenderReceiverFrame names: it hands
 * on to ActiveMQ's naming, with the names bound in stubs/jndi.properties and PROVIDER_URL as the
 * broker URL.
 */
public class WsnInitialContextFactory extends ActiveMQInitialContextFactory {
}
