package com.app.sarawebmanager.business.delegate;

import com.app.sarawebmanager.ws.client.jms.SenderReceiverFrame;

/**
 * Hands a request frame to the back end over JMS and returns its reply frame.
 */
public class SaraManagerDelegate{

	public String sendFrame(String frame) throws Exception{
		// A new SenderReceiverFrame is made for each frame, and any exception from the exchange
		// reaches the caller.
		SenderReceiverFrame senderReceiverFrame = new SenderReceiverFrame();
		return senderReceiverFrame.senderReceiveFrame(frame);
	}
}
