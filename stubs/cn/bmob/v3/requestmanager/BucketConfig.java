// Stand-in for the Bmob SDK's BucketConfig: upload bucket name, signing secret and public domain (host[:port]).
package cn.bmob.v3.requestmanager;

public class BucketConfig {
    private final String name;
    private final String secret;
    private final String domain;

    public BucketConfig(String name, String secret, String domain) {
        this.name = name;
        this.secret = secret;
        this.domain = domain;
    }

    public String getName() {
        return name;
    }

    public String getSecret() {
        return secret;
    }

    public String getDomain() {
        return domain;
    }
}
