/*
 * Sends a text frame to a JMS queue and waits briefly for the matching reply, returning the
 * reply's text. Lookups go through a WebSphere JNDI context whose provider URL is read from the
 * client resource bundle. The reply is matched by a selector on JMSCorrelationID, which must equal
 * the JMS message ID assigned to the sent message. Each call opens its own connection and closes
 * it in finally, so nothing is shared between calls.
 */
package com.app.sarawebmanager.ws.client.jms;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.InitialContext;

public class SenderReceiverFrame
{

	public String senderReceiveFrame (String sFrame ) throws Exception
	{

		String strReply="";
		QueueConnection conn = null;
		try {
			System.out.println ("Getting Initial Context");
			String msgID		= null;
			// getBundle throws MissingResourceException if the bundle is absent, and getObject
			// throws it if the URL_SERVER_JMS key is missing.
			ResourceBundle bundle = ResourceBundle.getBundle ("com.app.sarawebmanager.ws.client.resources.client");

			Properties env = new Properties();
			env.put (Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
            System.out.println ("URL  ********************   =   "  + bundle.getObject("URL_SERVER_JMS"));
            env.put(Context.PROVIDER_URL, bundle.getObject("URL_SERVER_JMS"));
            
			InitialContext context = new InitialContext (env);


			System.out.println ("Getting Connection Factory " + context);

            QueueConnectionFactory cf = (QueueConnectionFactory) context.lookup ("jms/SARA_MANAGER_CON_FACT");

			System.out.println("Creating connection");
			conn= cf.createQueueConnection();
			// Starting the connection is required before receive can deliver messages; an
			// unstarted connection makes every receive return null.
			conn.start();

			System.out.println("Creating Session");
			QueueSession queueSession = conn.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
	
			System.out.println("Getting queue ");
			Queue dest =(Queue) context.lookup("jms/SARA_MANAGER_QL");
			Queue resp =(Queue) context.lookup("jms/SARA_MANAGER_QL_RESPONSE");

			System.out.println("Creating Text");
			TextMessage message = queueSession.createTextMessage();
			System.out.println("Setting Text");
			message.setText(sFrame);
		
			System.out.println("Sending message");
			MessageProducer sender = queueSession.createProducer (dest);
			sender.send(message);

			// The provider assigns the message ID during send, so it is only available after send
			// returns.
			msgID = message.getJMSMessageID();
			System.out.println ("ID del mensaje = "+msgID);
			// Only accept the reply correlated with the message just sent
			String selector = "JMSCorrelationID = '" + msgID + "'" ;
			MessageConsumer receiver = queueSession.createConsumer(resp, selector);
	
			Message msg = null;
			// 400 polls of receive with a 1 ms timeout wait about 400 ms in total before giving
			// up.
			for (int i=0; i<400; i++) 
			{
				msg = receiver.receive (1);
				if ( msg!=null) {
					System.out.println ("Mensaje recibido = "+msg.getJMSCorrelationID());
					break;
				}
			}
			if ( msg==null ) {
				throw new Exception ("[ERROR]: TimeoutException: El mensaje demoró en regresar ");							
			}

			// Print the reply to the console
			TextMessage reply = (TextMessage) msg;
			// The reply must be a TextMessage; any other type makes the cast above throw
			// ClassCastException, which the catch logs and rethrows.
			strReply = reply.getText();
	
			System.out.println("Reply received: " + reply.getText());
	
			System.out.println("message id = " + message.getJMSMessageID());
			System.out.println("reply JMSCorrelationID = " + reply.getJMSCorrelationID());

			// Close session
			System.out.println("Closing session");
			queueSession.close();
	
		}
		catch (Exception e)
		{
			System.out.println(e);
			// The exception is rethrown after logging, and finally still closes the connection,
			// which also closes its session when the close above was skipped.
			throw(e);
		}
		finally
		{
			// Close connection, also when no reply arrived in time or a call failed
			if (conn != null) {
				System.out.println("Closing connection");
				conn.close();
			}
		}
		return(strReply);	
	}                    

	public static void main(String args[])
	{
		SenderReceiverFrame sender;
		try {
			sender = new SenderReceiverFrame();
			sender.senderReceiveFrame("[MARCO]; PRUEBA DE CONFIRMACIÓN YEEEEEEEEEEEEEEEEEE");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
