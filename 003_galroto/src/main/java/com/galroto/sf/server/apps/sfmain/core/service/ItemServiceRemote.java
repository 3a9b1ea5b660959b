/*
 * Declares the remote EJB contract for creating an item extension; remote callers get arguments
 * and the returned Item by value.
 */
package com.galroto.sf.server.apps.sfmain.core.service;

import com.galroto.ctf.domain.Item;

import javax.ejb.Remote;

@Remote
public interface ItemServiceRemote {

    public Item createItemExtension(String extensionItemId, String nameddocument_key, String title, String username, String filename);
}
