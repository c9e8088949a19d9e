// Stand-in for Tencent COS (com.tencent.cos.xml.CosXmlService): binds a config to the
// credential provider that the transfer tasks use.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.SessionCredentialProvider;

public class CosXmlService {

    private final CosXmlServiceConfig config;
    private final SessionCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, SessionCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public CosXmlServiceConfig getConfig() {
        return config;
    }

    public SessionCredentialProvider getCredentialProvider() {
        return credentialProvider;
    }
}
