package call.intercept;

import com.tencent.tmsecure.module.aresengine.SmsEntity;

/**
 * Reads a received message's payload into sender and body.
 */
interface SmsDataParser
{
  void parse(byte[] data);

  String getPhoneNumber();

  String getBody();

  SmsEntity toSmsEntity();
}
