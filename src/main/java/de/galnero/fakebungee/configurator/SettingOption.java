/*
 * Keys read and written through FileConfigurator; each name, lowercased with its underscores
 * turned into dots, is its YAML path.
 */
package de.galnero.fakebungee.configurator;

public enum SettingOption {

    /*  MESSAGE STRINGS   */
    MESSAGE_WORLD_ENTER,
    MESSAGE_WORLD_LEAVE,
    MESSAGE_COMMAND_BUNGEE,
    MESSAGE_COMMAND_OTHER,

    /*  SETTING EXPRESSIONS   */
    SETTING_WORLD_SENDENTERMESSAGE,
    SETTING_WORLD_SENDLEAVEMESSAGE,

    SETTING_COMMANDS;

}
