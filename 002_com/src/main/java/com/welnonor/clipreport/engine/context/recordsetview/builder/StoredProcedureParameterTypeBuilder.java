package com.welnonor.clipreport.engine.context.recordsetview.builder;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.data.jdbc.StoredProcedureParameterManager;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

public class StoredProcedureParameterTypeBuilder
{
	private String productName;
	private ResultSet rs;
	private StoredProcedureParameterManager storedProcedureParameterManager;

	public StoredProcedureParameterTypeBuilder(String productName, ResultSet rs, StoredProcedureParameterManager storedProcedureParameterManager)
	{
		this.productName = productName;
		this.rs = rs;
		this.storedProcedureParameterManager = storedProcedureParameterManager;
	}

	/**
	 * 프로시저의 인수별 타입을 생성하는 메소드
	 * 
	 * @param log
	 */
	public void buildTypes(Log log)
	{
		try
		{
			if (this.storedProcedureParameterManager.isCallSQL() == true)
			{
				buildCallSPParameterTypes(log);
			} else
			{
				buildSPParameterTypes(log);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			if (log != null)
			{
				log.error(e.getMessage(), e);
			}
		}
	}

	/**
	 * 데이터셋이 프로시저인 경우의 인수별 타입을 생성하는 메소드
	 * 
	 * @param log
	 * @throws Exception
	 */
	private void buildCallSPParameterTypes(Log log) throws Exception
	{
		if (productName.indexOf("Oracle") != -1) 
		{
			/*
			 * 오라클은 프로시저의 인수별 타입을 조회 하는 방법이 다른 디비 종류와 다르다. 오라클만을 위한 프로시저의 인수별 타입을 조회 하는 방법을 따로 구현하여
			 * 사용한다.
			 */
			this.buildCallSPParameterForOracleTypes(log);
		} else
		{
			/*
			 * 대부분이 프로시저의 인수별 타입을 조회 하는 방법이 같다. 오라클 디비를 제외한 나머지 디비들을 위한 프로시저의 인수별 타입을 조회 하는 방법을
			 * 따로 구현하여 사용한다.
			 */
			this.buildCallSPParameterForRemainderTypes(log);
		}
	}

	/**
	 * 오라클 디비 데이터셋이 프로시저인 경우의 인수별 타입을 생성하는 메소드
	 * 
	 * @param log
	 * @throws Exception
	 */
	private void buildCallSPParameterForOracleTypes(Log log) throws Exception
	{
		int index = 0;
		String parameterType = "";
		String dataType = "";
		@SuppressWarnings("unused")
		ResultSetMetaData metaData = rs.getMetaData();
		while (true)
		{
			boolean next = rs.next();
			if (next == false)
			{
				break;
			}
			dataType = rs.getString(7);
			switch (rs.getInt(5))
			{
			case DatabaseMetaData.procedureColumnUnknown:
				parameterType = "Unknown";
				break;

			case DatabaseMetaData.procedureColumnIn:
				parameterType = "In";
				storedProcedureParameterManager.getStoredProcedureParameter(index).setProcedureParameterType(parameterType);
				storedProcedureParameterManager.getStoredProcedureParameter(index).setDataType(dataType);
				index++;
				break;

			case DatabaseMetaData.procedureColumnInOut:
				parameterType = "InOut";
				break;

			case DatabaseMetaData.procedureColumnResult:
				parameterType = "Result";
				break;

			case DatabaseMetaData.procedureColumnOut:
				parameterType = "Out";
				break;

			case DatabaseMetaData.procedureColumnReturn:
				parameterType = "Return";
				break;
			}
		}
		if (storedProcedureParameterManager.getStatementFunction().getFunction("prototype") == null)
		{
			if (storedProcedureParameterManager.isCallSQL())
			{
				storedProcedureParameterManager.addOracleStoredProcedureParameter("", "Out");
				storedProcedureParameterManager.getStatementFunction().addParameter("return_cursor");
			}
		}
	}

	/**
	 * 오라클 디비 이외 디비들의 데이터셋이 프로시저인 경우의 인수별 타입을 생성하는 메소드
	 * 
	 * @param log
	 * @throws Exception
	 */
	private void buildCallSPParameterForRemainderTypes(Log log) throws Exception
	{
		int index = 0;
		String parameterType = "";
		@SuppressWarnings("unused")
		ResultSetMetaData metaData = rs.getMetaData();
		boolean setNoCount = true;
		while (true)
        {
            boolean next = rs.next();
            if (next == false)
            {
                break;
            }

            // 첫 번째 RETURN 타입 인수는 건너뛴다.
            if(getParameterType(rs.getInt(5)).equalsIgnoreCase("RETURN") && setNoCount == true)
            {
                setNoCount = false;
                continue;
            }
            
            String dataType = rs.getString(7);
            switch (rs.getInt(5))
            {
            case DatabaseMetaData.procedureColumnUnknown:
                parameterType = "Unknown";
                break;

            case DatabaseMetaData.procedureColumnIn:
                parameterType = "In";
                storedProcedureParameterManager.getStoredProcedureParameter(index).setProcedureParameterType(parameterType);
                storedProcedureParameterManager.getStoredProcedureParameter(index).setDataType(dataType);
                index++;
                break;

            case DatabaseMetaData.procedureColumnInOut:
                parameterType = "InOut";
                index++;
                break;

            case DatabaseMetaData.procedureColumnResult:
                parameterType = "Result";
                break;

            case DatabaseMetaData.procedureColumnOut:
                parameterType = "Out";
                storedProcedureParameterManager.getStoredProcedureParameter(index).setProcedureParameterType(parameterType);
                storedProcedureParameterManager.getStoredProcedureParameter(index).setDataType(dataType);
                index++;
                break;

            case DatabaseMetaData.procedureColumnReturn:
                parameterType = "Return";
                break;
            }
        }
	}

	/**
	 * 데이터셋이 프로시저인 경우의 인수별 타입을 생성하는 메소드
	 * 
	 * @param log
	 * @throws Exception
	 */
	private void buildSPParameterTypes(Log log) throws Exception
	{
		if (productName.indexOf("Oracle") != -1) 
		{
			/*
			 * 오라클은 프로시저의 인수별 타입을 조회 하는 방법이 다른 디비 종류와 다르다. 오라클만을 위한 프로시저의 인수별 타입을 조회 하는 방법을 따로 구현하여
			 * 사용한다.
			 */
			this.buildSPParameterForOracleTypes(log);
		} else
		{
			/*
			 * 대부분이 프로시저의 인수별 타입을 조회 하는 방법이 같다. 오라클 디비를 제외한 나머지 디비들을 위한 프로시저의 인수별 타입을 조회 하는 방법을
			 * 따로 구현하여 사용한다.
			 */
			this.buildSPParameterForRemainderTypes(log);
		}
	}

	/**
	 * 오라클 디비 데이터셋이 프로시저인 경우의 인수별 타입을 생성하는 메소드
	 * 
	 * @param log
	 * @throws Exception
	 */
	private void buildSPParameterForOracleTypes(Log log) throws Exception
	{
		int index = 0;
		String parameterType = "";
		String dataType = "";
		@SuppressWarnings("unused") ResultSetMetaData metaData = rs.getMetaData();
		while (true)
		{
			boolean next = rs.next();
			if (next == false)
			{
				break;
			}
			dataType = rs.getString(7);
			switch (rs.getInt(5))
			{
			case DatabaseMetaData.procedureColumnUnknown: 
				parameterType = "Unknown"; 
				break;

			case DatabaseMetaData.procedureColumnIn: 
				parameterType = "In";
				storedProcedureParameterManager.getStoredProcedureParameter(index).setProcedureParameterType(parameterType);
				storedProcedureParameterManager.getStoredProcedureParameter(index).setDataType(dataType); 
				index++;
				break;

			case DatabaseMetaData.procedureColumnInOut: 
				parameterType = "InOut";
				break;

			case DatabaseMetaData.procedureColumnResult: 
				parameterType = "Result";
				break;

			case DatabaseMetaData.procedureColumnOut: 
				parameterType = "Out";
				storedProcedureParameterManager.getStoredProcedureParameter(index).setProcedureParameterType(parameterType);
				index++;
				break;

			case DatabaseMetaData.procedureColumnReturn:
				parameterType = "Return";
				break;
			}
		}
	}

	/**
	 * 오라클 디비 이외 디비들의 데이터셋이 프로시저인 경우의 인수별 타입을 생성하는 메소드
	 * 
	 * @param log
	 * @throws Exception
	 */
	private void buildSPParameterForRemainderTypes(Log log) throws Exception
	{
		int index = 0;
		String parameterType = "";

		@SuppressWarnings("unused") ResultSetMetaData metaData = rs.getMetaData();
		boolean setNoCount = true;
		while (true)
		{
			boolean next = rs.next();
			if (next == false)
			{
				break;
			}

			// 첫 번째 RETURN 타입 인수는 건너뛴다.
			if(getParameterType(rs.getInt(5)).equalsIgnoreCase("RETURN") && setNoCount == true)
			{
				setNoCount = false;
				continue;
			}
			
			String dataType = rs.getString(7);
			switch (rs.getInt(5))
			{
			case DatabaseMetaData.procedureColumnUnknown: 
				parameterType = "Unknown";
				break;

			case DatabaseMetaData.procedureColumnIn: 
				parameterType = "In";
				storedProcedureParameterManager.getStoredProcedureParameter(index).setProcedureParameterType(parameterType);
				storedProcedureParameterManager.getStoredProcedureParameter(index).setDataType(dataType); 
				index++;
				break;

			case DatabaseMetaData.procedureColumnInOut: 
				parameterType = "InOut";
				break;

			case DatabaseMetaData.procedureColumnResult: 
				parameterType = "Result";
				break;

			case DatabaseMetaData.procedureColumnOut: 
				parameterType = "Out";
				storedProcedureParameterManager.getStoredProcedureParameter(index).setProcedureParameterType(parameterType);
				storedProcedureParameterManager.getStoredProcedureParameter(index).setDataType(dataType); 
				index++;
				break;

			case DatabaseMetaData.procedureColumnReturn: 
				parameterType = "Return";
				break;
			}
		}
	}
	
	/**
	 * 메타데이터의 인수 타입 값을 프로시저의 인수별 타입 명으로 바꾸는 함수
	 * 
	 * @param metadataType
	 * @return 프로시저의 인수별 타입 명
	 */
	private String getParameterType(int metadataType)
	{
		switch (metadataType)
		{
		case DatabaseMetaData.procedureColumnUnknown: 
			return "Unknown";

		case DatabaseMetaData.procedureColumnIn: 
			return "In";

		case DatabaseMetaData.procedureColumnInOut: 
			return "InOut";

		case DatabaseMetaData.procedureColumnResult: 
			return "Result";

		case DatabaseMetaData.procedureColumnOut: 
			return "Out";

		case DatabaseMetaData.procedureColumnReturn: 
			return "Return";
		}
		return "Unknown";
	}
}
