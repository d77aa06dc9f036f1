// Stand-in for Tinker's patch result, handed to the result service.
package com.tencent.tinker.lib.service;

import java.io.Serializable;

public class PatchResult implements Serializable {

    public boolean isSuccess;
    public String rawPatchFilePath;

    @Override
    public String toString() {
        return "PatchResult{isSuccess=" + isSuccess + ", rawPatchFilePath=" + rawPatchFilePath + "}";
    }
}
