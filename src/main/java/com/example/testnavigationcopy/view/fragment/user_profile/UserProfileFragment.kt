/*
 * Shows the signed-in user's profile from the OTP response held in SharedInfo. onCreateView
 * inflates the binding. onViewCreated then binds the user and this fragment into the layout, loads
 * the avatar with Glide and appends a numbered list of role titles. The binding must exist before
 * onViewCreated runs, because every later step reads it.
 */
package com.example.testnavigationcopy.view.fragment.user_profile

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.example.testnavigationcopy.databinding.FragmentUserProfileBinding
import com.example.testnavigationcopy.repository.SharedInfo

private const val TAG = "UserProfileFragment"

class UserProfileFragment : Fragment() {

    private lateinit var binding: FragmentUserProfileBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentUserProfileBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.userInfo = SharedInfo.otpResponse.data.user
        binding.profile = this
        // Role titles are collected first and passed in, so the fill step only formats them.
        fillUserProfileInfo(getUserRolesTitle())
    }

    private fun fillUserProfileInfo(listOfRolesTitle: List<String>) {

        val userInfo = SharedInfo.otpResponse.data.user

        if (userInfo.avatar == null) Log.i(TAG, "avator = null")
        else Log.i(TAG, "avator = not null")

        val profileImageView = binding.ivUserProfileImage

        Glide.with(requireContext()).load(userInfo.avatar).into(profileImageView)

        var counter = 0
        // Numbering starts at 1, so titles X and Y append "1: X 2: Y ", with each entry followed
        // by a space.
        for (role in listOfRolesTitle) {
            counter++
            binding.tvRollValue.append("$counter: $role ")
        }
    }

    private fun getUserRolesTitle(): List<String> {

        val userRolesTitleList = mutableListOf<String>()

        for (role in SharedInfo.otpResponse.data.user.roles) {

            userRolesTitleList.add(role.persian_title)
        }
        return userRolesTitleList
    }

    /**
     * Public, unlike the other helpers; it loads the same avatar into whatever image view is
     * passed in.
     */
    fun setImageProfile(ivProfile: AppCompatImageView) {
        Glide.with(requireContext()).load(SharedInfo.otpResponse.data.user.avatar)
            .into(ivProfile)
    }
}
