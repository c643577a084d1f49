/*
 * Uploads a head image as a multipart POST, sending the file as the part named fileContent. The
 * call does not block, and the parsed PhotoResult goes to the callback.
 */
package com.zenviren.cheyoufuwu.network.iOperation;

import com.zenviren.cheyoufuwu.network.entity.PhotoResult;
import com.zenviren.cheyoufuwu.ui.common.iinterface.BaseCallBack;

import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.mime.TypedFile;

public interface IFileOperation {
	/**
	 * 上传图片
	 * @param img_file
	 * @param callBack
	 */
	@Multipart
	@POST("/index.php?s=/app/user/uploadHeadImage")
	public void uplaodImage(@Part("fileContent")TypedFile img_file,BaseCallBack<PhotoResult> callBack);

	
}
