/*
 * Serves the saved eForm state of a generated report, named by a report key, to servlet callers.
 * Each public method runs the same preamble: it takes the EngineConfig cached in the servlet
 * context, creating and caching it on first use. It accepts the key if a ReportSession exists or
 * the report folder holds a readable page file, then builds that folder's path from the storage
 * settings. Next it loads the folder with DocumentReaderToJSON and derives its result: raw storage
 * JSON, values grouped by control id, per-file page counts, a required-field check, or a status
 * read from the count file. Failures inside the load step come back as empty strings, empty arrays
 * or status objects instead of exceptions.
 */
package com.welnonor.clipreport.server.service.eform;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentStorage;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.export.engine.common.CalendarManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

/**
 * All methods are static and keep no fields; the only shared state is the EngineConfig stored
 * under the servlet context attribute "clipreport_engineConfig", which every method reads and may
 * set.
 */
public class ClipEFormData {

	/**
	 * 파라미터 값을 입력받아(HttpServletRequest, 리포트 키, 리포트 설치 경로)
	 * eForm 의 사용자 저장데이터를 리포트 키와 함께 JSON 형식으로 반환한다.
	 * 
	 * @category eForm 사용자 저장데이터 JSON
	 * @param request
	 * @param reportKey
	 * @param propertyPath
	 * @return String
	 * @throws Exception
	 */
	public static String getEFormSaveDataInculdeKey(HttpServletRequest request, String reportKey, String propertyPath) throws Exception {
		// Wraps the stored JSON with its key, e.g. key "k1" and data {"a":1} give
		// {"uid":"k1","data":{"a":1}}; since getEFormSaveData returns "" on every failure, any
		// failure shows up here as "data":null.
		String saveData = "{\"uid\":\""+reportKey+"\",\"data\":";
		String eformData = getEFormSaveData(request, reportKey, propertyPath);
		saveData += eformData.isEmpty() ? "null" : eformData;
		saveData += "}";
		return saveData;
	}

	/**
	 * 파라미터 값을 입력받아(HttpServletRequest, 리포트 키, 리포트 설치 경로)
	 * eForm 의 사용자 저장데이터를 JSON 형식으로 반환한다.
	 * 
	 * @category eForm 사용자 저장데이터 JSON
	 * @param request
	 * @param reportKey
	 * @param propertyPath
	 * @return String
	 * @throws Exception
	 */
	public static String getEFormSaveData(HttpServletRequest request, String reportKey, String propertyPath) throws Exception {

		// The config lives in the servlet context, so one instance is shared by all sessions of
		// the web application; only the first call that finds it missing pays for initialize with
		// propertyPath.
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if (config == null) {
			config = new EngineConfig();
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			// On a failed install nothing is cached, so the next request tries initialize again.
			if (installStatus != InstallStatus.OK) {
				System.out.println("Clip Export Part Error: Not Found EngineConfig!! ReportServer Not Install!!");
				return "";
			} else {
				request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
			}
		}

		// A live ReportSession is enough to proceed; only keys without one must pass the file and
		// name checks in isReportFileCheck.
		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		if (reportSession == null) {
			if (isReportFileCheck(config, reportKey) == false) {
				System.out.println("Clip Export Part Error: Not Found Report!!");
				return "";
			}
		}
		String folder = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			// With temp storage the base folder is picked by the last four characters of the key,
			// e.g. key "abcd1234" uses "1234". A shorter key without a session was turned away by
			// isReportFileCheck.
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		// With isEachReport the key names a directory and the trailing separator puts later file
		// names inside it; without it the folder string is used as the key path itself.
		if (config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}

		String eform_data = "";
		try {
			// The Document is read fresh from disk on every call; nothing here caches it between
			// requests.
			Document doc = DocumentReaderToJSON.read(folder);
			DocumentStorage docStorage = doc.getDocStorage();
			eform_data = docStorage.toJSONString();
			// The three regex replacements map a two-backslash slash to a plain slash, three
			// backslashes to one, and a two-backslash quote to a quote, in that order, on the
			// serialized storage text.
			eform_data = eform_data
					.replaceAll("\\\\\\\\\\/", "\\/")
					.replaceAll("\\\\\\\\\\\\", "\\\\")
					.replaceAll("\\\\\\\\\"", "\"");
		} catch (Exception e) {
			// Every load or parse failure is logged to standard output and collapses to "", the
			// same value as the config and report-not-found cases, so callers cannot tell them
			// apart.
			System.out.println("Clip EForm Save Data Error:  Load Error!!");
			e.printStackTrace();
			return "";
		}

		return eform_data;
	}

	/**
	 * 파라미터 값을 입력받아(HttpServletRequest, 리포트 키, 리포트 설치 경로)
	 * eForm 의 사용자 입력 데이터를 JSON 형식으로 반환한다.<br>
	 * 주의) 데이터 값은 키값별로 데이터 배열로 저장됨.
	 * 
	 * @category eForm 사용자 저장데이터 JSON
	 * @param request
	 * @param reportKey
	 * @param propertyPath
	 * @return String
	 * @throws Exception
	 */
	public static String getEFormData(HttpServletRequest request, String reportKey, String propertyPath) throws Exception {

		// Same config bootstrap, session check and folder derivation as getEFormSaveData; only the
		// handling of the loaded storage differs.
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if (config == null) {
			config = new EngineConfig();
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if (installStatus != InstallStatus.OK) {
				System.out.println("Clip Export Part Error: Not Found EngineConfig!! ReportServer Not Install!!");
				return "";
			} else {
				request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
			}
		}

		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		if (reportSession == null) {
			if (isReportFileCheck(config, reportKey) == false) {
				System.out.println("Clip Export Part Error: Not Found Report!!");
				return "";
			}
		}
		String folder = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if (config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}

		String eform_data = "";
		try {
			Document doc = DocumentReaderToJSON.read(folder);
			DocumentStorage docStorage = doc.getDocStorage();

			// Output shape is {"<id>":{"data":[...]}}; controls sharing an id, such as a radio
			// group, land in one array in the order docStorage.values() yields them.
			JSONObject newData = new JSONObject();
			JSONArray tempData = null;

			Collection<JSONObject> collectionValues = docStorage.values();
			for (JSONObject inputControl : collectionValues) {
				String controlID = (String) inputControl.get("id");

				// The first control seen for an id creates its entry, so an id appears even when
				// none of its controls adds a value, e.g. an unchecked-only radio group gives
				// {"g":{"data":[]}}.
				Object inputJson = newData.get(controlID);
				if (inputJson == null) {
					JSONObject controlKeyJson = new JSONObject();
					tempData = new JSONArray();
					controlKeyJson.put("data", tempData);
					newData.put(controlID, controlKeyJson);
				} else {
					tempData = (JSONArray) ((JSONObject) inputJson).get("data");
				}

				String controlType = (String) inputControl.get("type");
				// Image-style controls contribute their stored image field rather than a value
				// field.
				if (controlType.equals("sign") || controlType.equals("image") || controlType.equals("signGroup")) {
					tempData.add(inputControl.get("image"));
				} else if (controlType.equals("radiobox")) {
					String controlChecked = (String) inputControl.get("checked");
					if (controlChecked.equals("true")) {
						tempData.add(inputControl.get("value"));
					}
				} else if (controlType.equals("checkbox")) {
					String controlChecked = (String) inputControl.get("checked");
					if (controlChecked.equals("true")) {
						tempData.add(inputControl.get("value"));
					} else {
						Object objUseFalseValue = inputControl.get("useFalseValue");
						if(objUseFalseValue != null) {
							// The flag is cast to Boolean, so it must be stored as a JSON boolean,
							// not as the string "true".
							boolean useFalseValue = (Boolean)objUseFalseValue;
							if(useFalseValue == true) {
								tempData.add(inputControl.get("falseValue"));
							}
						}
					}
				} else if (controlType.equals("calendar")) {
					// Calendar parts are stored separately and combined by
					// CalendarManager.calculateDay using the control's display and format types.
					String yearValue = (String) inputControl.get("yearValue");
					String monthValue = (String) inputControl.get("monthValue");
					String dayValue = (String) inputControl.get("dayValue");

					// JSON numbers come back from the parser as Long, hence the Long casts and the
					// narrowing to int for calculateDay.
					long displayType = (Long) inputControl.get("displayType");
					long formatType = (Long) inputControl.get("formatType");
					String value = CalendarManager.calculateDay(controlID, yearValue, monthValue, dayValue, (int) displayType, (int) formatType, true);
					tempData.add(value);
				} else {
					// Every other control type is treated as a text value and must have a string
					// value field.
					String inputValue = (String) inputControl.get("value");
		        	// Undoes JSON-style escapes in the value: \/ becomes /, a doubled backslash
		        	// becomes one, \" becomes a quote, and a literal backslash-n becomes the
		        	// platform line separator.
		        	inputValue = inputValue
							.replaceAll("\\\\/", "\\/")
							.replaceAll("\\\\\\\\", "\\\\")
							.replaceAll("\\\\\"", "\"")
							.replaceAll("\\\\[n]",System.getProperty("line.separator"));
					tempData.add(inputValue);
				}
			}

			// Any exception while grouping, such as a missing field or a wrong cast, drops the
			// whole result to "".
			eform_data = newData.toJSONString();
		} catch (Exception e) {
			System.out.println("Clip EForm Save Data Error:  Load Error!!");
			e.printStackTrace();
			return "";
		}

		return eform_data;
	}

	/**
	 * 파라미터 값을 입력받아(HttpServletRequest, 리포트 키, 리포트 설치 경로)
	 * eForm 의 페이지 카운트 목록을 반환한다.
	 * 
	 * @category eForm 페이지수 저장된 저장데이터 목록
	 * @param request
	 * @param reportKey
	 * @param propertyPath
	 * @return int[]
	 * @throws Exception
	 */
	public static int[] getEFormPageCount(HttpServletRequest request, String reportKey, String propertyPath) throws Exception {
		// Starts as an empty array so every early exit returns a non-null array of length zero.
		int[] data = new int[0];

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if (config == null) {
			config = new EngineConfig();
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if (installStatus != InstallStatus.OK) {
				System.out.println("Clip Export Part Error: Not Found EngineConfig!! ReportServer Not Install!!");
				return data;
			} else {
				request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
			}
		}

		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		if (reportSession == null) {
			if (isReportFileCheck(config, reportKey) == false) {
				System.out.println("Clip Export Part Error: Not Found Report!!");
				return data;
			}
		}
		String folder = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if (config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}

		try {
			Document doc = DocumentReaderToJSON.read(folder);
			// The Integer list from the document is copied into a primitive array of the same size
			// and order, one count per entry.
			ArrayList<Integer> pageCountList = doc.getFilePageCountList();
			data = new int[pageCountList.size()];
			for (int index = 0; index < pageCountList.size(); index++) {
				data[index] = pageCountList.get(index);
			}
		} catch (Exception e) {
			System.out.println("Clip EForm Save Data Error:  Load Error!!");
			e.printStackTrace();
			return data;
		}

		return data;
	}

	/**
	 * 파라미터 값을 입력받아(HttpServletRequest, 리포트 키, 리포트 설치 경로)
	 * eForm 의 저장데이터중 필수 항목 체크 결과를 반환한다.
	 * 
	 * @category eForm 필수 항목 체크 결과
	 * @param request
	 * @param reportKey
	 * @param propertyPath
	 * @return EFormNecessaryStatus
	 * @throws Exception
	 */
	public static EFormNecessaryStatus getEFormNecessaryCheck(HttpServletRequest request, String reportKey, String propertyPath) throws Exception {

		// necessCheckList remembers control ids, mainly radio and checkbox groups, already known
		// to be satisfied, so later members of the same group are not searched again.
		EFormNecessaryStatus NeStatus = new EFormNecessaryStatus();
		HashMap<String, Boolean> necessCheckList = new HashMap<String, Boolean>();

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if (config == null) {
			config = new EngineConfig();
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if (installStatus != InstallStatus.OK) {
				// Early failures only set a message; the necessaryCheck flag is set to true only
				// on the success path below.
				NeStatus.setMessage("Clip Export Part Error: Not Found EngineConfig!! ReportServer Not Install!!");
				return NeStatus;
			} else {
				request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
			}
		}

		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		if (reportSession == null) {
			if (isReportFileCheck(config, reportKey) == false) {
				NeStatus.setMessage("Clip Export Part Error: Not Found Report!!");
				return NeStatus;
			}
		}
		String folder = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if (config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}

		try {
			Document doc = DocumentReaderToJSON.read(folder);
			DocumentStorage docStorage = doc.getDocStorage();
			Collection<JSONObject> collectionValues = docStorage.values();
			for (JSONObject inputControl : collectionValues) {
				// Controls lacking the disable or visible field, disabled ones and hidden ones are
				// skipped and never fail the check.
				if(inputControl == null || inputControl.get("disable") == null || inputControl.get("visible") == null || (Boolean) inputControl.get("disable") == true || (Boolean) inputControl.get("visible") == false){
					continue;
				}

				// When is_nc is present it decides alone: true fails at once without a control
				// key, false skips the control without any isNecessaryCheck test.
				Object is_nc = inputControl.get("is_nc");
				if(is_nc != null) {
					if((Boolean)is_nc == true) {

						long pageNumber = (Long) inputControl.get("pageNumber");
						String necessaryMeg = (String) inputControl.get("necessaryMessage");
						NeStatus.setMessage("checking Control Message: " + necessaryMeg);
						// The reported page is the stored pageNumber plus one, e.g. a stored 0 is
						// reported as 1; the scan stops at the first failing control in storage
						// order.
						NeStatus.setPageNumber((int) (pageNumber + 1));
						return NeStatus;
					}
					continue;
				}

				// isNecessaryCheck is compared as the string "true"; a missing or boolean-typed
				// field counts as not required.
				String strIsNecessaryCheck = (String) inputControl.get("isNecessaryCheck");
				String controlId = (String) inputControl.get("id");
				if ("true".equals(strIsNecessaryCheck)) {
					String controlType = (String) inputControl.get("type");
					// Image-style controls fail only when the image field is exactly the empty
					// string.
					if (controlType.equals("sign") || controlType.equals("image") || controlType.equals("signGroup")) {
						String inputValue = (String) inputControl.get("image");
						if ("".equals(inputValue)) {
							long pageNumber = (Long) inputControl.get("pageNumber");
							String necessaryMeg = (String) inputControl.get("necessaryMessage");
							NeStatus.setMessage("checking Control Message: " + necessaryMeg);
							NeStatus.setPageNumber((int) (pageNumber + 1));
							NeStatus.setControlKey(controlId);
							return NeStatus;
						}
					} else if (controlType.equals("calendar")) {
						String yearValue = (String) inputControl.get("yearValue");
						String monthValue = (String) inputControl.get("monthValue");
						String dayValue = (String) inputControl.get("dayValue");
						// A calendar fails only when year, month and day are all empty; one filled
						// part is enough to pass.
						if ("".equals(yearValue) && "".equals(monthValue) && "".equals(dayValue)) {
							long pageNumber = (Long) inputControl.get("pageNumber");
							String necessaryMeg = (String) inputControl.get("necessaryMessage");
							NeStatus.setMessage("checking Control Message: " + necessaryMeg);
							NeStatus.setPageNumber((int) (pageNumber + 1));
							NeStatus.setControlKey(controlId);
							return NeStatus;
						}
					} else if (controlType.equals("radiobox")) {
						// A radio group passes if any member with the same id is checked; the
						// first unchecked member scans all stored controls for such a member and
						// caches the result.
						Boolean necssCheck = necessCheckList.get(controlId);
						if (necssCheck == null) {
							String controlChecked = (String) inputControl.get("checked");
							if (controlChecked.equals("true") == false) {
								boolean isCheck = false;
								// 라디오박스의 경우 그룹정보중에 TRUE가 있으면 통과...

								Collection<JSONObject> collectionFindControl = docStorage.values();
								// The scan compares ids only, so controls of any type sharing the
								// id take part.
								for (JSONObject findInputControl : collectionFindControl) {
									if (controlId.equals((String) findInputControl.get("id"))) {
										String findControlChecked = (String) findInputControl.get("checked");
										if (findControlChecked.equals("true") == true) {
											necessCheckList.put(controlId, true);
											isCheck = true;
											break;
										}
									}
								}
								if (isCheck == false) {
									long pageNumber = (Long) inputControl.get("pageNumber");
									String necessaryMeg = (String) inputControl.get("necessaryMessage");
									NeStatus.setMessage("checking Control Message: " + necessaryMeg);
									NeStatus.setPageNumber((int) (pageNumber + 1));
									NeStatus.setControlKey(controlId);
									return NeStatus;
								}
							} else {
								necessCheckList.put(controlId, true);
							}
						}
					} else if (controlType.equals("checkbox")) {
						// requiredCheckInGroup 이 아니면 하나씩 체크하고, 맞으면 그룹체크를 한다.
						boolean requiredCheckInGroup = (Boolean)inputControl.get("requiredCheckInGroup");
						// When requiredCheckInGroup is false each checkbox must be checked on its
						// own; the cast needs this field to be present on every required checkbox.
						if(requiredCheckInGroup == false) {

							String controlChecked = (String) inputControl.get("checked");
							// Only the exact string "false" fails here; any other checked value
							// passes and marks the id as satisfied.
							if (controlChecked.equals("false")) {
								long pageNumber = (Long) inputControl.get("pageNumber");
								String necessaryMeg = (String) inputControl.get("necessaryMessage");
								NeStatus.setMessage("checking Control Message: " + necessaryMeg);
								NeStatus.setPageNumber((int) (pageNumber + 1));
								NeStatus.setControlKey(controlId);
								return NeStatus;
							}else {
								necessCheckList.put(controlId, true);
							}
						}else {
							// In group mode a checkbox set behaves like a radio group: one checked
							// member with the same id satisfies all of them.
							Boolean necssCheck = necessCheckList.get(controlId);
							if (necssCheck == null) {
								String controlChecked = (String) inputControl.get("checked");
								if (controlChecked.equals("true") == false) {
									boolean isCheck = false;
									// 체크박스의 경우 그룹정보중에 TRUE가 있으면 통과...

									Collection<JSONObject> collectionFindControl = docStorage.values();
									for (JSONObject findInputControl : collectionFindControl) {
										if (controlId.equals((String) findInputControl.get("id"))) {
											String findControlChecked = (String) findInputControl.get("checked");
											if (findControlChecked.equals("true") == true) {
												necessCheckList.put(controlId, true);
												isCheck = true;
												break;
											}
										}
									}
									if (isCheck == false) {
										long pageNumber = (Long) inputControl.get("pageNumber");
										String necessaryMeg = (String) inputControl.get("necessaryMessage");
										NeStatus.setMessage("checking Control Message: " + necessaryMeg);
										NeStatus.setPageNumber((int) (pageNumber + 1));
										NeStatus.setControlKey(controlId);
										return NeStatus;
									}
								} else {
									necessCheckList.put(controlId, true);
								}
							}
						}
					} else {
						// All other types fail when the value field is exactly the empty string; a
						// missing value yields null and passes.
						String inputValue = (String) inputControl.get("value");
						if ("".equals(inputValue)) {
							long pageNumber = (Long) inputControl.get("pageNumber");
							String necessaryMeg = (String) inputControl.get("necessaryMessage");
							NeStatus.setMessage("checking Control Message: " + necessaryMeg);
							NeStatus.setPageNumber((int) (pageNumber + 1));
							NeStatus.setControlKey(controlId);
							return NeStatus;
						}
					}
				}
			}
			// Reached only when no control failed, including when storage holds no controls at
			// all.
			NeStatus.setNecessaryCheck(true);
			NeStatus.setMessage("checking Control ok!!!");
			return NeStatus;
		} catch (Exception e) {
			// A load or cast failure leaves necessaryCheck untouched and reports a load error
			// message instead.
			NeStatus.setMessage("Clip EForm Save Data Error:  Load Error!!");
			e.printStackTrace();
		}

		return NeStatus;
	}
	
	/**
	 * 파라미터 값을 입력받아(HttpServletRequest, 리포트 키, 리포트 설치 경로)
	 * eForm 의 상태 체크 결과를 반환한다.
	 * 
	 * @category eForm 상태 체크 결과
	 * @param request
	 * @param reportKey
	 * @param propertyPath
	 * @return EFormUseCheckStatus
	 * @throws Exception
	 */
	public static EFormUseCheckStatus getUseCheck(HttpServletRequest request, String reportKey, String propertyPath) throws Exception {

		// A key that contains a parenthesis or a brace is taken as a wrapped JSON object: e.g.
		// ({'uid':'k1'}) loses its parentheses, single quotes become double quotes, and the uid
		// "k1" becomes the key; parse errors here are thrown to the caller.
		if (reportKey.indexOf("(") != -1 || reportKey.indexOf("{") != -1) {
			reportKey = reportKey.replaceAll("\\(|\\)", "").replaceAll("\\'", "\"");
			JSONParser key_parser = new JSONParser();
			JSONObject json_key = (JSONObject) key_parser.parse(reportKey);
			reportKey = (String) json_key.get("uid");
		}

		// Codes set below: 1 no config, 2 report not found, 3 count file unreadable or failed to
		// parse, 4 report built with an error; a code of 0 is reported as usable.
		EFormUseCheckStatus NeStatus = new EFormUseCheckStatus();

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if (config == null) {
			config = new EngineConfig();
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if (installStatus != InstallStatus.OK) {
				NeStatus.setCode(1);
				NeStatus.setMessage("Clip EForm Status Error(" + reportKey + "): Not Found EngineConfig!! ReportServer Not Install!!");
				return NeStatus;
			} else {
				request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
			}
		}

		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		if (reportSession == null) {
			if (isReportFileCheck(config, reportKey) == false) {
				NeStatus.setCode(2);
				NeStatus.setMessage("Clip EForm Status Error(" + reportKey + "): Not Found Report!!");
				return NeStatus;
			}
		}
		String folder = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if (config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}

		try {
			// The status file is named count; with isEachReport it sits inside the key's
			// directory, otherwise the name is appended directly to the key path, e.g. "k1count".
			File statusFile = new File(folder + "count");
			if (statusFile.canRead()) {
				JSONParser parser = new JSONParser();
				FileInputStream fileInputStream = new FileInputStream(statusFile);
				FileChannel fileChannel = fileInputStream.getChannel();
				// The whole file is read with one channel read into a buffer sized to the file
				// length, then decoded as UTF-8.
				ByteBuffer buffer = ByteBuffer.allocate((int) statusFile.length());
				fileChannel.read(buffer);
				fileChannel.close();
				fileInputStream.close();
				JSONObject obj = (JSONObject) parser.parse(new String(buffer.array(), "UTF-8"));
				// count, error and endReport must all be present with the right JSON types; a
				// missing one throws and lands in the code 3 handler.
				long count = (Long) obj.get("count");
				boolean error = (Boolean) obj.get("error");
				boolean endReport = (Boolean) obj.get("endReport");
				// The report counts as failed when it did not finish, flagged an error, or
				// produced zero of its count, e.g. {"count":0,"error":false,"endReport":true}
				// gives code 4.
				if (endReport == false || error == true || count == 0) {
					NeStatus.setCode(4);
					NeStatus.setMessage("Clip EForm Status Error(" + reportKey + "):  EForm Builder Error!!");
				}
				if (NeStatus.getCode() == 0) {
					NeStatus.setMessage("Clip EForm Use:  ok!!");
				}
				return NeStatus;
			} else {
				NeStatus.setCode(3);
				NeStatus.setMessage("Clip EForm Status Error(" + reportKey + "):  Load Error!!");
				return NeStatus;
			}
		} catch (Exception e) {
			NeStatus.setCode(3);
			NeStatus.setMessage("Clip EForm Status Error(" + reportKey + "):  Load Error!!");
			e.printStackTrace();
			return NeStatus;
		}
	}

	/**
	 * Accepts a key without a session only if it is a plain file name and its report folder holds
	 * a readable file named page; any failure is logged through the engine's log manager.
	 */
	private static boolean isReportFileCheck(EngineConfig config, String reportKey) {
		if (!isReportKeyName(reportKey)) {
			return false;
		}
		// Temp storage picks the base folder from the last four key characters, so shorter keys
		// are rejected before substring is reached.
		if (config.getEngineBaseProperties().isTempStorage() && reportKey.length() < 4) {
			return false;
		}
		String folder = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if (config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}
		// Only the page file is probed; its presence is what makes the report count as existing.
		File tempFile = new File(folder + "page");
		if (tempFile.exists() && tempFile.canRead()) {
			return true;
		}

		// The log entry separates a page file that exists but is unreadable from one that is
		// missing; both cases return false.
		Log log = new ServerLog(config.getLogManager().getLogger(), reportKey, "");
		if (tempFile.exists()) {
			if (!tempFile.canRead()) {
				log.error("File Searching (Not Reader Report File) >>> " + folder + "document");
			}
		} else {
			log.error("File Searching (Not Found Report File) >>> " + folder + "document");
		}

		log = null;
		return false;
	}

	/**
	 * Rejects null, empty, "." and ".." keys, which would not name a report entry of their own.
	 */
	private static boolean isReportKeyName(String reportKey) {
		if (reportKey == null || reportKey.isEmpty() || ".".equals(reportKey) || "..".equals(reportKey)) {
			return false;
		}
		// File.getName keeps only the last path segment, so any key with a path separator fails,
		// e.g. "a/b" gives "b", which differs from the key.
		return new File(reportKey).getName().equals(reportKey);
	}
}
