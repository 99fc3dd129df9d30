/*
 * Remote interface with one no-argument operation, requestUsersAgencyList, that returns a string.
 */
package com.app.sarawebmanager.ws.bean;

import java.rmi.Remote;

public interface AgencyQuery_SEI extends Remote {

	String requestUsersAgencyList();
}
