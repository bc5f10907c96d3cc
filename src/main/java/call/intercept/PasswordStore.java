package call.intercept;

import com.tencent.tccdb.TccCryptor;
import com.tencent.tmsecure.common.TMSApplication;
import com.tencent.tmsecure.utils.Base64;

public final class PasswordStore {
	public static final String PASSWORD_KEY = "password";
	public static final String HELPER_KEY = "helper";
	public PropertyStore property = new PropertyStore("AntitheftProperty");
	
	/**
	 * encrypt data with the cryptor internal key, then encode it with base64
	 */
	public static final String encrypt(String plainText)
	{
		String encoded = null;
		if(null != plainText)
		{
			// The stored form is Base64 of the ciphertext. The bytes use the platform default
			// charset, which getPassword relies on when decoding.
			encoded = Base64.encodeToString(TccCryptor.encrypt(TMSApplication.getApplicaionContext(), plainText.getBytes(), null), 0);
		}
		return encoded;
	}
	
	public String getHelper()
	{
		return property.get(HELPER_KEY, null);
	}
	
	/**
	 * keepEncoded=true returns the stored encoded ciphertext; false decodes and decrypts it.
	 */
	public String getPassword(boolean keepEncoded)
	{
		String password = property.get(PASSWORD_KEY, null);
		if(password == null)
			return null;
		if(keepEncoded)
		{
			return password;
		}
		else
		{
			byte[] cipherText = Base64.decode(password.getBytes(), 0);
			return new String(TccCryptor.decrypt(TMSApplication.getApplicaionContext(), cipherText, null));
		}		
	}
	
	public void setPassword(String password)
	{
		// A null password is ignored and the old value is kept.
		if(password != null)
			property.put(PASSWORD_KEY, encrypt(password), true);
	}
	
	public void setHelper(String helper)
	{
		// Stored as given, without encryption.
		property.put(HELPER_KEY, helper, true);
	}
}
