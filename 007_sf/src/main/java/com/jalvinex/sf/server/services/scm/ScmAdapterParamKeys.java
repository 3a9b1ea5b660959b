/*
 * Adds string keys to the shared adapter parameter keys for reading and writing source-control
 * adapter settings: repository root, approval requirement, viewer and base URLs, CVS host, SSH
 * host, port and public key, default protocol, mass mail, mocks system and the internal code
 * browser option.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.integration.AdapterParamKeys;

public class ScmAdapterParamKeys extends AdapterParamKeys {

  public static final String REPOSITORY_ROOT = "RepositoryRootPath";

  public static final String REPOSITORY_REQUIRE_APPROVAL = "RequireApproval";

  public static final String SCM_VIEWER_URL = "ScmViewerUrl";

  public static final String BASE_URL = "RepositoryBaseUrl";

  // CVS
  public static final String CVS_HOST = "CvsHost";

  public static final String SEND_MASSMAIL = "SendMassMail";

  public static final String SSH_HOST = "SshHost";
  public static final String SSH_PORT = "SshPort";
  public static final String PUBLIC_KEY = "PublicKey";
  public static final String DEFAULT_PROTOCOL = "DefaultProtocol";

  public static final String MOCKS_SYSTEM = "MocksSystem";
  
  public static final String USE_INTERNAL_CODE_BROWSER = "UseInternalCodeBrowser";
}
