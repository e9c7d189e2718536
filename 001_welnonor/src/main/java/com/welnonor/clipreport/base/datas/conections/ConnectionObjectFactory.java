package com.welnonor.clipreport.base.datas.conections;

import com.welnonor.clipreport.base.IObjectFactory;
import com.welnonor.clipreport.base.RexObject;

/**
 * Connection Object Factory
 */
public class ConnectionObjectFactory implements IObjectFactory {
	/**
	 * Create Method
	 * @param id 생성할 객체의 ObjectID
	 * @return 생성된 객체, 알 수 없는 ID 이면 null
	 */
	public RexObject create(int id) {
		// Unknown ids fall to default and return null. The ids 225 to 371 are the ones Connection
		// casts in its constructor.
		RexObject ret = null;
		
		switch (id)
		{
			case 200: ret = new Connection(); break; 		
			case 250: ret = new ConnectionItemADO(); break; 		
			case 300: ret = new ConnectionItemCSVFile(); break; 		
			case 225: ret = new ConnectionItemServer(); break; 		
			case 325: ret = new ConnectionItemXMLFile(); break; 		
			case 360: ret = new ConnectionItemJSON(); break; 		
			case 370: ret = new ConnectionItemSAP(); break; 		
			case 371: ret = new ConnectionItemFullText(); break; 		
			default: ret = null; break;
		}			
		
		return ret;
	}
}
