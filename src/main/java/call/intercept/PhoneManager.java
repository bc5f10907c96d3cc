package call.intercept;

import java.util.ArrayList;
import java.util.List;

public final class PhoneManager {
	private List<PhoneTask> handlers;
	private static volatile PhoneManager instance = null;
	
	/**
	 * Creates one task per phone service name found at construction time. Phones that appear later
	 * are not added.
	 */
	private PhoneManager()
	{
		handlers = new ArrayList<PhoneTask>();
		List<String> phones = getAvailablePhones();
		
		for(String phone : phones)
		{
			handlers.add(new SimPhoneTask(phone));
		}
	}
	
	/**
	 * Synchronized, so only one instance is built.
	 */
	public static synchronized PhoneManager getInstance() {
		if (instance == null) {
				instance = new PhoneManager();
		}
		return instance;
	}
	
	public static final synchronized List<String> getAvailablePhones(){
		String[] names = {"phone", "phone1", "phone2",  "phoneEX"};
		List<String> availablePhones = new ArrayList<String>();
		for(String name : names)
		{
			if(PhoneLookup.getPhone(name)!=null)
				availablePhones.add(name);
		}
		return availablePhones;
	}
	
	public void dispatchToFirst(String filename)
	{
		// Needs at least one available phone; with none, get(0) throws.
		handlers.get(0).dispatch(filename);
	}
	
	public void stopAll()
	{
		for(PhoneTask t: handlers)
		{
			t.stop();
		}
	}
	
	public boolean startAll()
	{
		for(PhoneTask t: handlers)
		{
			t.start();
		}
		return true;
	}
}
