/*
 * Gets the users of a module through a new UsuarioEJBDelegate on each call, and returns null when
 * that lookup throws.
 */
package com.app.sarawebmanager.ws.bean;

import com.app.sarawebmanager.business.delegate.UsuarioEJBDelegate;

import java.util.ArrayList;

public class UsersByModule{

	public ArrayList usersByModuleList(String module){
		try{
			UsuarioEJBDelegate usuarioEJBDelegate = new UsuarioEJBDelegate();
			return usuarioEJBDelegate.usersbyModule(module);
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
}
