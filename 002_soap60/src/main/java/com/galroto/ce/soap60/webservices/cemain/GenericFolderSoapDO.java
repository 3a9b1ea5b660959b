/*
 * Concrete folder data object that adds nothing to FolderSoapDO.
 */
package com.galroto.ce.soap60.webservices.cemain;

public class GenericFolderSoapDO extends FolderSoapDO
{

}
