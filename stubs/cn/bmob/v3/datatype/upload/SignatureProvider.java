// Stand-in for the Bmob SDK's upload SignatureProvider: signs the upload policy.
package cn.bmob.v3.datatype.upload;

public interface SignatureProvider {
    String getSignature(String payload);
}
