package com.qualeria.culturalTaizhou.dialog;

public interface ConfirmInterface {
    void confirmSeleted();
}
